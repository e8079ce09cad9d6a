/*
 * Stand-in for the support library's ActionBar (appcompat-v7), which no registry here serves.
 * Each call is handed on to the platform's android.app.ActionBar.
 */
package android.support.v7.app;

public class ActionBar {
	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	public void setDisplayShowHomeEnabled(boolean showHome) {
		bar.setDisplayShowHomeEnabled(showHome);
	}

	public void setIcon(int resId) {
		bar.setIcon(resId);
	}

	public void hide() {
		bar.hide();
	}
}
