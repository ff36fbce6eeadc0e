package com.solroto.clean.ui.main.bean;

/** Minimal shell for app.dispatch.TaskCallback: only the members it calls; the area owning this class fills it in. */
public class FirstJunkInfo {
}
