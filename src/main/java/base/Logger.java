package base;

import android.app.Activity;

import lib.android.wps.system.DocumentControl;
import lib.android.wps.system.h;
import lib.android.wps.system.p_2;

import render.Paint;

/**
 * The control of one open document's view: the view's events (handleAction) and queries
 * (getActionValue) go to it, and it hands out the view's host activity, search, paint and
 * toolkit until it is disposed.
 */
public abstract class Logger implements DocumentControl {

	/**
	 * After this, the view's host activity, search, paint and toolkit are no longer to be asked
	 * for.
	 */
	public abstract void dispose();

	public abstract Activity getActivity();

	public abstract h getFind();

	public abstract void refresh();

	public abstract byte getDocumentType();

	public abstract Paint getPaint();

	public abstract p_2 getToolkit();

	public abstract boolean shouldCloseActivity();

	public abstract int getCurrentPageIndex();
}
