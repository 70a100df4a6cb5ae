package results;

/** Takes the results that a SpectrumTranscoder of kind 9 collects. */
public interface ResultHandler {
}
