/*
 * Main-screen base, also Atualizavel, that makes getTable abstract so subclasses must supply an
 * EditableTable.
 */
package br.gov.tordetra.gcap.gui;

import classes.Atualizavel;

public abstract class PainelPrincipalAb extends PainelDemonstrativoAb implements Atualizavel { 

	private static final long serialVersionUID = 1L;
	
	@Override
	public abstract EditableTable getTable();


}
