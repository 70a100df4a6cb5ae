package calrenia;

import spreadsheet.model.SharedStrings;

import spreadsheet.style.FormatHolder;

import lib.android.wps.fc.ppt.attribute.ParaAttr;
import lib.android.wps.fc.ppt.attribute.RunAttr;

import rope.ContainerPiece;
import rope.DocumentPiece;
import rope.FeatureUtils;
import rope.ShortIntMap;
import rope.StringPiece;

public final class TextAppender
{
	
	static public SharedStrings  defaultRunStyle;
	static public int            charOffset;
	static public ContainerPiece currentParagraph;
	static public ShortIntMap    paragraphAttrs;
	static public StringPiece    pendingRun;
	
	static public int appendText(byte textAlign, int defaultCharAttr, FormatHolder paraStyle, String text, DocumentPiece rope)
	{
		if (text != null && text.length() != 0) {
			TextAppender.pendingRun = new StringPiece(text);
			RunAttr.instance().setRunAttribute(TextAppender.defaultRunStyle, defaultCharAttr, null, TextAppender.pendingRun.attributes, TextAppender.paragraphAttrs);
			TextAppender.pendingRun.startOffset = TextAppender.charOffset;
			TextAppender.charOffset += text.length();
			TextAppender.pendingRun.endOffset = TextAppender.charOffset;
			TextAppender.currentParagraph.append(TextAppender.pendingRun);
			TextAppender.pendingRun.setText(TextAppender.pendingRun.text + "\n");
			++TextAppender.charOffset;
			TextAppender.pendingRun.endOffset = TextAppender.charOffset;
			TextAppender.currentParagraph.endOffset = TextAppender.pendingRun.endOffset;
			rope.appendParagraph(TextAppender.currentParagraph);
			TextAppender.currentParagraph = new ContainerPiece();
			TextAppender.currentParagraph.startOffset = TextAppender.charOffset;
			TextAppender.paragraphAttrs = new ShortIntMap();
			ParaAttr.instance().setParaAttribute(paraStyle, TextAppender.currentParagraph.attributes, TextAppender.paragraphAttrs);
			FeatureUtils.INSTANCE.applyFeatures(TextAppender.currentParagraph.attributes, textAlign);
			TextAppender.pendingRun = null;
		} else if (TextAppender.pendingRun != null) {
			TextAppender.pendingRun.setText(TextAppender.pendingRun.text + "\n");
			++TextAppender.charOffset;
			TextAppender.pendingRun.endOffset = TextAppender.charOffset;
			TextAppender.currentParagraph.endOffset = TextAppender.charOffset;
			rope.appendParagraph(TextAppender.currentParagraph);
			TextAppender.currentParagraph = new ContainerPiece();
			TextAppender.currentParagraph.startOffset = TextAppender.charOffset;
			TextAppender.paragraphAttrs = new ShortIntMap();
			ParaAttr.instance().setParaAttribute(paraStyle, TextAppender.currentParagraph.attributes, TextAppender.paragraphAttrs);
			FeatureUtils.INSTANCE.applyFeatures(TextAppender.currentParagraph.attributes, textAlign);
			TextAppender.pendingRun = null;
		} else {
			TextAppender.pendingRun = new StringPiece("\n");
			RunAttr.instance().setRunAttribute(TextAppender.defaultRunStyle, defaultCharAttr, null, TextAppender.pendingRun.attributes, TextAppender.paragraphAttrs);
			TextAppender.pendingRun.startOffset = TextAppender.charOffset;
			++TextAppender.charOffset;
			TextAppender.pendingRun.endOffset = TextAppender.charOffset;
			TextAppender.currentParagraph.append(TextAppender.pendingRun);
			TextAppender.currentParagraph.endOffset = TextAppender.charOffset;
			rope.appendParagraph(TextAppender.currentParagraph);
			TextAppender.currentParagraph = new ContainerPiece();
			TextAppender.currentParagraph.startOffset = TextAppender.charOffset;
			TextAppender.paragraphAttrs = new ShortIntMap();
			ParaAttr.instance().setParaAttribute(paraStyle, TextAppender.currentParagraph.attributes, TextAppender.paragraphAttrs);
			FeatureUtils.INSTANCE.applyFeatures(TextAppender.currentParagraph.attributes, textAlign);
			TextAppender.pendingRun = null;
		}
		return TextAppender.charOffset;
	}
	
	static public void insertText(byte textAlign, int defaultCharAttr, FormatHolder paraStyle, String text, DocumentPiece rope)
	{
		if (text.contains("\n")) {
			int index;
			while ((index = text.indexOf(10)) >= 0) {
				TextAppender.charOffset = TextAppender.appendText(textAlign, defaultCharAttr, paraStyle, text.substring(0, index), rope);
				if (++index >= text.length()) {
					text = null;
					break;
				}
				text = text.substring(index, text.length());
			}
			if (text != null) {
				TextAppender.charOffset = TextAppender.appendText(textAlign, defaultCharAttr, paraStyle, text, rope);
			}
		} else {
			TextAppender.pendingRun = new StringPiece(text);
			RunAttr.instance().setRunAttribute(TextAppender.defaultRunStyle, defaultCharAttr, null, TextAppender.pendingRun.attributes, TextAppender.paragraphAttrs);
			TextAppender.pendingRun.startOffset = TextAppender.charOffset;
			TextAppender.charOffset += text.length();
			TextAppender.pendingRun.endOffset = TextAppender.charOffset;
			TextAppender.currentParagraph.append(TextAppender.pendingRun);
		}
	}
}
