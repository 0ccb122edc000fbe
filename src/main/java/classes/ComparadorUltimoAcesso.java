package classes;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import java.util.Comparator;
import java.util.Date;

/**
 * Sorts by last access, most recent first; entries with no date go last.
 */
final class ComparadorUltimoAcesso implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        // cast
    	IdDemonstrativoGCAP idDef1 = (IdDemonstrativoGCAP) o1;
        IdDemonstrativoGCAP idDef2 = (IdDemonstrativoGCAP) o2;
        // ordena da data mais recente para a mais antiga; datas nulas ficam no fim
        Date data1 = idDef1.getDataUltimoAcesso().asDate();
        Date data2 = idDef2.getDataUltimoAcesso().asDate();
        
        if (data1 != null && data2 != null) { 
        	return idDef2.getDataUltimoAcesso().asDate().compareTo(idDef1.getDataUltimoAcesso().asDate());
        } else {
        	if (data1 == null) {
        		// When both dates are null the entries compare as equal; an undated entry
        		// goes after a dated one.
        		return data2 == null ? 0 : +1;
        	} else {
        		return -1;
        	}
        }    	    	    	                        	
    }
}
