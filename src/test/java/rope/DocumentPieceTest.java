package rope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** J17: the text model of an opened document: paragraphs in offset order, found by offset, text joined. */
public class DocumentPieceTest {

  private static ContainerPiece paragraph(long start, String... runs) {
    ContainerPiece paragraph = new ContainerPiece();
    paragraph.startOffset = start;
    long offset = start;
    for (String run : runs) {
      StringPiece piece = new StringPiece("");
      // The start is set before setText, and the resulting endOffset becomes the next run's start:
      // "Hello " spans 0 to 6 and "there\n" 6 to 12.
      piece.startOffset = offset;
      piece.setText(run);
      offset = piece.endOffset;
      paragraph.append(piece);
    }
    paragraph.endOffset = offset;
    return paragraph;
  }

  @Test
  public void paragraphsAreFoundByOffsetAndTextIsJoined() {
    DocumentPiece document = new DocumentPiece();
    ContainerPiece first = paragraph(0, "Hello ", "there\n");
    // It starts at 12, where the first paragraph ends, so there is no gap between the paragraphs.
    ContainerPiece second = paragraph(12, "Bye\n");
    document.append2(first);
    document.append2(second);

    assertEquals("Hello there\nBye\n", document.getText());
    assertSame(first, document.pieces.findAt(0));
    // Ends are exclusive: 11 is the last offset of the first paragraph and 12 the first of the
    // second.
    assertSame(first, document.pieces.findAt(11));
    assertSame(second, document.pieces.findAt(12));
    assertEquals("there\n", first.pieceAt(6).getText());
    // Past the end and before the start nothing is found.
    assertNull(document.pieces.findAt(16));
    // Offset 16 is the end of "Bye\n", so like -1 it lies outside every paragraph.
    assertNull(document.pieces.findAt(-1));
  }
}
