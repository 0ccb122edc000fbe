// Stand-in for the absent serpro.ppgd framework: date-time field kept as "dd/MM/yyyy HH:mm:ss".
package serpro.ppgd.negocio;

public class DataHora extends Data {

	public DataHora() {
		super();
	}

	public DataHora(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	protected String padrao() { return "dd/MM/yyyy HH:mm:ss"; }

	protected String normaliza(String s) {
		String d = s == null ? "" : s.replaceAll("\\D", "");
		if (d.length() == 14)
			s = d.substring(0, 2) + "/" + d.substring(2, 4) + "/" + d.substring(4, 8) + " " + d.substring(8, 10) + ":" + d.substring(10, 12) + ":" + d.substring(12);
		else if (d.length() == 8) s = d.substring(0, 2) + "/" + d.substring(2, 4) + "/" + d.substring(4) + " 00:00:00";
		return d.isEmpty() ? "" : s.trim();
	}
}
