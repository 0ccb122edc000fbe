/*
 * Gathers the text chunks an HTML parser reports into a list the caller supplies, ignoring tags,
 * comments and errors.
 */
package classes;

import java.util.ArrayList;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

final class TextCollector extends HTMLEditorKit.ParserCallback {

	private ArrayList texts;

	/**
	 * Holds the caller's list itself, so the caller sees every string added during parsing.
	 */
	TextCollector(ArrayList texts) {
		this.texts = texts;
	}

	/**
	 * Builds the string from the whole data array; the position is not used.
	 */
	public final void handleText(char[] data, int pos) {
		this.texts.add(new String(data));
	}

	public final void handleStartTag(HTML.Tag tag, MutableAttributeSet a, int pos) {
	}

	public final void handleEndTag(HTML.Tag t, int pos) {
	}

	public final void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
	}

	public final void handleComment(char[] data, int pos) {
	}

	public final void handleError(String errMsg, int pos) {
	}
}
