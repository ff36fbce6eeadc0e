package com.solroto.clean.ui.battery;

import android.os.Bundle;

import app.clean.StatusBarUtils;

import com.solroto.clean.mvp.BaseActivity;
import com.solroto.clean.ui.battery.fragment.BatteryInfoFragment;
import com.tranquility.apparatus.R;

/**
 * Shows the battery info screen by placing BatteryInfoFragment in frame_layout.
 */
public final class BatteryCheckActivity extends BaseActivity {
   private final BatteryInfoFragment mFragmentBatteryInfo = new BatteryInfoFragment();

   @Override
   public void initData() {
   }

   @Override
   public void initLayout(Bundle savedInstanceState) {
      this.setContentView(R.layout.activity_battery_check);
   }

   @Override
   public void initViews() {
      StatusBarUtils.setTransparent(this);
      // commitAllowingStateLoss lets the add go ahead even after state is saved. The fragment may
      // then be missing after the activity is restored; one that is restored is not added again.
      if (this.getSupportFragmentManager().findFragmentById(R.id.frame_layout) == null) {
         this.getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, this.mFragmentBatteryInfo).commitAllowingStateLoss();
      }
   }
}
