package document.view;

public interface PageSource {

	public int getKind();
}
