/*
 * Turns a list of Pendencia objects into the rows of a two-column issue table: column 0 shows an
 * icon for the severity and column 1 holds the LinhaPendencia itself. montaTableListaPendencia
 * groups consecutive issues by their ficha, inserting a title row when the ficha changes. It
 * builds each row's message with a location suffix and updates the inherited totalAvisos,
 * totalErros and numLinhasTitulo fields. getValueAt and getColumnClass then serve those rows
 * through getLinhaPendenciaAt.
 */
package classes;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import serpro.ppgd.gui.pendencia.LinhaPendencia;
import serpro.ppgd.gui.pendencia.TableModelPendencia;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

public final class PendenciaTableModel extends TableModelPendencia {
    
    /**
     * Loaded once from the classpath and shared by every instance; getValueAt maps severity 3 to
     * errorIcon and severity 2 to warningIcon.
     */
    private static ImageIcon errorIcon = new ImageIcon(UtilitariosArquivo.localizaArquivoEmClasspath("/icones/png14px/erro.png"));
    private static ImageIcon warningIcon = new ImageIcon(UtilitariosArquivo.localizaArquivoEmClasspath("/icones/png14px/atencao.png"));
    
    public PendenciaTableModel(String[] columnNames, int columnCount, int[] tamanhoColunas, List colecao) {
        super(columnNames, 1, tamanhoColunas, colecao);
    }

    @Override
    public final Object getValueAt(int row, int column) {
        // A missing row, or any column other than 0 or 1, yields null; title rows are built with
        // severity 0, so they get no icon.
        LinhaPendencia pendencia = getLinhaPendenciaAt(row);
        if(pendencia != null) {
            switch (column) {
                case 0: 
                    if(pendencia.getSeveridade()==3) {
                        return errorIcon;
                    }
                    else if(pendencia.getSeveridade()==2) {
                        return warningIcon;
                    }
                    return null;
                case 1: 
                    return pendencia;
            }
        }
        return null;
    }
    
    protected final List<LinhaPendencia> montaTableListaPendencia(List<Pendencia> listaPendencia)
    {
        Pendencia pendencia;
        Pendencia ultPendencia = null;
        String ficha = null;
        String ultFicha = null;
        String msg;
        byte severidade;
        // ultFicha and ultPendencia carry the previous issue across iterations, so a ficha that
        // reappears after a different one gets a second title row.
        List<LinhaPendencia> linhas = new ArrayList<LinhaPendencia>(listaPendencia.size());
        int numLinhasTitulo = 0;
        for (Object obj : listaPendencia)
        {
            pendencia = (Pendencia)obj;
            if (pendencia.getCampoInformacao() != null) {
                ficha = pendencia.getCampoInformacao().getFicha();
            }
            else {
                ficha = pendencia.getColecao().getFicha();
            }
            
            severidade = pendencia.getSeveridade(); 
            // A title row is added only when the issue that opens the ficha has severity 2, 3 or
            // 5, but numLinhasTitulo counts every ficha change.
            if (!ficha.equals(ultFicha))
            {
                if (severidade==2 || severidade==3 || severidade==5) {
                    LinhaPendencia linha = new LinhaPendencia((byte) 0, ficha, null);
                    linhas.add(linha);
                }
                ultFicha = ficha;
                numLinhasTitulo++;
            }
            if (ficha.equals(ultFicha))
            {
                // An issue is skipped when it has the same field object (compared by reference)
                // and the same item number as the issue just before it, so repeats on one field
                // and item appear once.
                if (ultPendencia == null || pendencia.getCampoInformacao() != ultPendencia.getCampoInformacao() || 
                        pendencia.getNumItem()!=ultPendencia.getNumItem())
                {
                    String itemUF = "";
                    if (pendencia instanceof PendenciaComLocalizacao)
                    {
                        String[] partesMsg = ((PendenciaComLocalizacao)pendencia).getLocalizacao().split("\\|");
                        String[] pedacos;
                        for(int j=0;j < partesMsg.length;j++)
                        {
                            // The -1 limit keeps trailing empty pieces, so "Lista;3;" gives three
                            // pieces with an empty third and adds " - Item nº3", while
                            // "Lista;3;Parcela" adds " - Parcela".
                            pedacos = partesMsg[j].split("\\;", -1);
                            if (pedacos.length>0)
                            {
                                if (pedacos[0].equals("Lista"))
                                {
                                    // A part that is just "Lista" adds nothing; one without a
                                    // third piece shows the item number.
                                    if (pedacos.length < 3 || pedacos[2].isEmpty()) {
                                        if (pedacos.length > 1) {
                                            itemUF += " - Item nº" + pedacos[1];
                                        }
                                    }
                                    else {
                                        itemUF += " - " + pedacos[2];
                                    }
                                }
                                else if (pedacos[0].equals("Aba")) {
                                    // An "Aba" part adds " - Aba: " and its second piece; parts
                                    // starting with anything else add nothing.
                                    itemUF += " - Aba: " + pedacos[1];
                                }
                            }
                        }
                    }
                    else if (pendencia.getNumItem()>0) {
                        itemUF = getLabelNumeracaoItem(pendencia);
                    }
                    
                    if (itemUF.equals("")) {
                        msg = pendencia.getMsg();
                    }				
                    else {
                        // When there is a suffix, <br>, <html> and </html> in any letter case
                        // become spaces, whitespace runs collapse to one space and the ends are
                        // trimmed. For example, "<html>Valor inválido.</html>" with the suffix " -
                        // Item nº2" becomes "Valor inválido - Item nº2" once the trailing period
                        // is dropped.
                        msg = pendencia.getMsg().replaceAll("<(b|B)(r|R)>", " ").replaceAll("<(/)?(h|H)(t|T)(m|M)(l|L)>", " ").replaceAll("(\\s)+", " ").trim();
                        if (msg.endsWith(".")) {
                            msg = msg.substring(0,msg.length()-1);
                        }
                        msg += itemUF;
                    }
                    // An empty message is neither counted nor shown; severity 5 counts as an error
                    // alongside 3, and other severities are not counted and get no row.
                    if (!msg.equals(""))
                    {
                        switch(severidade){
                            case 2: totalAvisos++; break;
                            case 3: totalErros++; break;
                            case 5: totalErros++; break;
                        }

                        if (severidade==2 || severidade==3 || severidade==5) {
                            LinhaPendencia linha = new LinhaPendencia(severidade, msg, pendencia);
                            linhas.add(linha);
                        }
                    }
                }
            }
            ultPendencia = pendencia;
        }
        this.numLinhasTitulo = numLinhasTitulo;
        return linhas;
    }
    
	public final Class<?> getColumnClass(int column) {

		// Declaring ImageIcon and LinhaPendencia lets the JTable pick the renderers registered for
		// those classes; any other column reports String.
		if(column == 0) {
			return ImageIcon.class;
		}
		else if(column == 1) {
			return LinhaPendencia.class;
		}

	    return String.class;
	}

}
