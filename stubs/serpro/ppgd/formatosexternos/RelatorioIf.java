// Stand-in for the absent serpro.ppgd framework: contract of a printable report (title, prepare, view, print).
package serpro.ppgd.formatosexternos;

public interface RelatorioIf {

	String getTitulo();

	void setTitulo(String titulo);

	void imprimir();

	void visualizar();

	void prepara();

	boolean isPreparado();

	boolean isHabilitado();

	void setHabilitado(boolean habilitado);
}
