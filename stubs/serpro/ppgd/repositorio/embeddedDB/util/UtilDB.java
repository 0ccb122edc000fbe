// Stand-in for the absent serpro.ppgd framework: access to the framework's embedded database. This program keeps its data in XML files and opens no database, so there is no connection (null) and nothing to close.
package serpro.ppgd.repositorio.embeddedDB.util;

import java.sql.Connection;

public class UtilDB {

	public static Connection getConexao() {
		return null;
	}

	public static void finalizaConexao() {
	}
}
