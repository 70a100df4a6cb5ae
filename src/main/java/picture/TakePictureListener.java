package picture;

/** Receives the outcome of a picture the camera helper takes (the camera screen implements it). */
public interface TakePictureListener {
}
