package media;

public interface Clip {
	
	public int getPosition();
	
	public Offset getOffset();
	
	public Marker getMarker();
	
	public int getDuration();
	
	final class Marker {
		
	}
	
}
