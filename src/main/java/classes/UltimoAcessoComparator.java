/*
 * Sorts demonstrative ids by last access date, newest first, with undated ids placed after dated
 * ones.
 */
package classes;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import java.util.Comparator;
import java.util.Date;

final class UltimoAcessoComparator implements Comparator<Object> {
   @Override
   public final int compare(Object arg0, Object arg1) {
      IdDemonstrativoGCAP id1 = (IdDemonstrativoGCAP)arg0;
      IdDemonstrativoGCAP id2 = (IdDemonstrativoGCAP)arg1;

      Date d1 = id1.getDataUltimoAcesso().asDate();
      Date d2 = id2.getDataUltimoAcesso().asDate();
      // When both dates are null they compare as equal.
      if(d1 == null || d2 == null) {
         return d1 == null?(d2 == null?0:1):-1;
      }

      // Arguments are reversed so a later date sorts before an earlier one.
      return id2.getDataUltimoAcesso().asDate().compareTo(id1.getDataUltimoAcesso().asDate());
   }
}
