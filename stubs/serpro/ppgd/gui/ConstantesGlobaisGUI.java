// Stand-in for the absent serpro.ppgd framework: the fonts shared by its screens.
package serpro.ppgd.gui;

import java.awt.Font;

public class ConstantesGlobaisGUI {

	public static final Font FONTE_9_NORMAL = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
	public static final Font FONTE_11_BOLD = new Font(Font.SANS_SERIF, Font.BOLD, 11);
}
