package media;

public final class Offset {
	
	public int x;
	public int y;
	
	public Offset(final byte pixel,final int p1,final int p2) {		x=p1; y=p2; }
	
	public Offset() { }
	
}
