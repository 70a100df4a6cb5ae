package app.ui.dialog;

public interface ResultCallback
{
	
	void perform();
}
