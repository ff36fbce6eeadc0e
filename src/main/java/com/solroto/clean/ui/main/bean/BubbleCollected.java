package com.solroto.clean.ui.main.bean;

/**
 * Smallest version for NewCleanSecurityFinishPlusActivity.showGoldCoinDialog(BubbleCollected,
 * boolean), where it is a parameter type only; the clean-home developers own this bean.
 */
public class BubbleCollected {
}
