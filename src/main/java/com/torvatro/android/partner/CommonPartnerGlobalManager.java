/*
 * Base for the partner managers: initialize stores the application, which subclasses later pass to
 * the objects they create on demand.
 */
package com.torvatro.android.partner;

import com.torvatro.android.application.BasicTivoApplication;
import com.torvatro.android.utils.IProgaurdDontObfsucate;

import unnamed.AppContainer;

public abstract class CommonPartnerGlobalManager implements IProgaurdDontObfsucate, AppContainer {
		
	protected BasicTivoApplication application;
	
	@Override
	public void initialize(BasicTivoApplication application) {
		this.application = application;
	}
}
