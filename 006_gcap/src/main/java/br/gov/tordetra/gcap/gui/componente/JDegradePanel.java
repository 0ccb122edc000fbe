/*
 * Paints the panel's whole background as a two-colour linear gradient. paintComponent reads the
 * start point, end point and both colours through the four getters on every repaint, so a change
 * made through a setter shows on the next repaint. Any value left null falls back to a default: a
 * horizontal sweep from (0,0) to (current width,0), going from the blue (82,126,198) to white.
 * Every constructor runs the empty inicializarPadrao hook after the JPanel constructor, so a
 * subclass can set its own values there.
 */
package br.gov.tordetra.gcap.gui.componente;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Painel que possui degrade.
 * 
 */
public class JDegradePanel extends JPanel {

    /**
     * Start colour that getCorInicial returns while corInicial is null.
     */
    private static final Color COR_INICIAL_PADRAO = new Color(82, 126, 198);

    private static final Color COR_FINAL_PADRAO = Color.WHITE;

    /**
     * A null here means the default is used; the setters store null as given, which restores the
     * default.
     */
    private Point pontoInicioDegrade;

    private Point pontoFimDegrade;

    private Color corInicial;

    private Color corFinal;

    public JDegradePanel() {
        super();

        // Runs while the object is still being built, so an overriding version executes before the
        // subclass's own field initializers have run.
        inicializarPadrao();
    }

    public JDegradePanel(boolean pIsDoubleBuffered) {
        super(pIsDoubleBuffered);

        inicializarPadrao();
    }

    public JDegradePanel(LayoutManager pLayoutManager) {
        super(pLayoutManager);

        inicializarPadrao();
    }

    public JDegradePanel(LayoutManager pLayoutManager, boolean pIsDoubleBuffered) {
        super(pLayoutManager, pIsDoubleBuffered);

        inicializarPadrao();
    }

    /**
     * Inicializa as propriedades padrão.
     */
    protected void inicializarPadrao() {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    @Override
    protected void paintComponent(Graphics g) {
        // Transforma em g2d
        Graphics2D g2 = (Graphics2D) g;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // Recuperando altura e largura
        int w = getWidth();
        // The gradient is rebuilt from the getters on each call and is acyclic: points before the
        // start keep the start colour and points past the end keep the end colour, and the
        // rectangle covers the full width and height.
        int h = getHeight();

        // Instanciando o gradiente
        GradientPaint gradient = new GradientPaint(getPontoInicioDegrade(), getCorInicial(), getPontoFimDegrade(), getCorFinal(),
                false);

        // Colocando a textura como "pintura" do g2d.
        g2.setPaint(gradient);

        // Preenchendo
        g2.fillRect(0, 0, w, h);
    }

    /**
     * @return the pontoInicioDegrade
     */
    public Point getPontoInicioDegrade() {
    	// Hands out a new (0,0) point on each call while nothing is set, so callers that modify it
    	// do not change the default.
    	if (this.pontoInicioDegrade == null) {
    		return new Point(0, 0);
    	}
        return this.pontoInicioDegrade;
    }

    /**
     * @param pPontoInicioDegrade
     *            the pontoInicioDegrade to set
     */
    public void setPontoInicioDegrade(Point pPontoInicioDegrade) {
        this.pontoInicioDegrade = pPontoInicioDegrade;
    }

    /**
     * @return the pontoFimDegrade
     */
    public Point getPontoFimDegrade() {
    	// Reads the width at call time, so the default gradient spans the full current width and
    	// follows resizes, whereas an explicitly set end point stays fixed in pixels.
    	if (this.pontoFimDegrade == null) {
    		return new Point(this.getWidth(), 0);
    	}
        return this.pontoFimDegrade;
    }

    /**
     * @param pPontoFimDegrade
     *            the pontoFimDegrade to set
     */
    public void setPontoFimDegrade(Point pPontoFimDegrade) {
        this.pontoFimDegrade = pPontoFimDegrade;
    }

    /**
     * @return the corInicial
     */
    public Color getCorInicial() {
    	if (this.corInicial == null) {
    		return COR_INICIAL_PADRAO;
    	}
        return this.corInicial;
    }

    /**
     * @param pCorInicial
     *            the corInicial to set
     */
    public void setCorInicial(Color pCorInicial) {
        this.corInicial = pCorInicial;
    }

    /**
     * @return the corFinal
     */
    public Color getCorFinal() {
    	if (this.corFinal == null) {
    		return COR_FINAL_PADRAO;
    	}
        return this.corFinal;
    }

    /**
     * @param pCorFinal
     *            the corFinal to set
     */
    public void setCorFinal(Color pCorFinal) {
        this.corFinal = pCorFinal;
    }

}
