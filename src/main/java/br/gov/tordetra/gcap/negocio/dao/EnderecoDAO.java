/*
 * Loads address tables from XML files through a static repository: UFs, countries, street types
 * and the municipalities of one UF. Each result is kept in a static cache shared by every
 * EnderecoDAO instance. UF, street-type and municipality lists are sorted by a column on load, and
 * countries keep file order. A failed load goes to the static error handler and yields null, which
 * is not cached, so the next call tries again.
 */
package br.gov.tordetra.gcap.negocio.dao;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.util.FabricaTratamentoErro;
import serpro.ppgd.negocio.util.TrataErroSistemicoIf;
import serpro.ppgd.negocio.util.UtilitariosString;
import serpro.ppgd.repositorio.RepositorioException;
import serpro.ppgd.repositorio.RepositorioTabelasBasicasIf;
import serpro.ppgd.repositorio.repositorioXML.RepositorioTabelasBasicasXML;

public class EnderecoDAO {
    
    /**
     * Keyed by the UF string exactly as passed, so "sp" and "SP" are separate entries and files. A
     * null UF throws NullPointerException in containsKey because Hashtable takes no null keys.
     */
    private static Hashtable<String, List<ElementoTabela>> cacheMunicipios = new Hashtable<String, List<ElementoTabela>>();
    private static List<ElementoTabela> colecaoUFs;
    private static List<ElementoTabela> colecaoPaises;
    private static List<ElementoTabela> colecaoTipoLogradouro;
    private static RepositorioTabelasBasicasIf repositorioTabelasBasicas = new RepositorioTabelasBasicasXML();
    private static TrataErroSistemicoIf trataErro = FabricaTratamentoErro.getTrataErroSistemico();
    /**
     * Passed unchanged to every recuperarObjetosTabela call, and nothing in this class changes it.
     */
    private static boolean testarCRC = true;
    
    public List<ElementoTabela> recuperarUFs(int pColunaDeOrdenacao) {
        
        // The sort column matters only on the first successful load: recuperarUFs(1) followed by
        // recuperarUFs(0) still returns the list sorted by column 1.
        if (colecaoUFs == null) {
            try {
                colecaoUFs = repositorioTabelasBasicas.recuperarObjetosTabela("ufssigla.xml", testarCRC);
                // Sorts in place the same list object that is cached and returned to every caller.
                this.ordenarElementosPorColuna(pColunaDeOrdenacao, colecaoUFs);
            } catch (RepositorioException e) {
                trataErro.trataErroSistemico(e);
            }
        }
        return colecaoUFs;
    }
    
    public List<ElementoTabela> recuperarPaises() {
        if (colecaoPaises == null) {
            try {
                colecaoPaises = repositorioTabelasBasicas.recuperarObjetosTabela("paises.xml", testarCRC);
            } catch (RepositorioException e) {
                trataErro.trataErroSistemico(e);
            }
        }
        return colecaoPaises;
    }
    
    public List<ElementoTabela> recuperarTiposLogradouro() {
        if (colecaoTipoLogradouro == null) {
            try {
                colecaoTipoLogradouro = repositorioTabelasBasicas.recuperarObjetosTabela("tipoLogradouro.xml", testarCRC);
                // Street types are always ordered by column 1, whatever the caller wants.
                this.ordenarElementosPorColuna(1, colecaoTipoLogradouro);
            } catch (RepositorioException e) {
                trataErro.trataErroSistemico(e);
            }
        }
        return colecaoTipoLogradouro;
    }
    
    public List<ElementoTabela> recuperarMunicipios(String pUF, int pColunaDeOrdenacao) {
        // Se ja foi consultado para determinada UF, utiliza objeto do cache, senao,
        // realiza consulta via repositorioTabelasBasicas
        if (cacheMunicipios.containsKey(pUF)) {
            return cacheMunicipios.get(pUF);
        } else {
            try {
                // The file name is the UF plus ".xml", for example "SP" reads "SP.xml".
                List<ElementoTabela> novaColecaoMunicipios = repositorioTabelasBasicas.recuperarObjetosTabela(pUF + ".xml", testarCRC);
                this.ordenarElementosPorColuna(pColunaDeOrdenacao, novaColecaoMunicipios);
                // Stored only after sorting, so a cached list stays in the order chosen by the
                // first caller for that UF.
                cacheMunicipios.put(pUF, novaColecaoMunicipios);
                return novaColecaoMunicipios;
            } catch (RepositorioException e) {
                trataErro.trataErroSistemico(e);
            }
        }
        // Reached only when the load failed, and nothing is cached for that UF.
        return null;
    }
    
    private void ordenarElementosPorColuna(final int pColuna, List<ElementoTabela> pColecao) {
        Collections.sort(pColecao, new Comparator<ElementoTabela>() {
            public int compare(ElementoTabela elemento1, ElementoTabela elemento2) {
                // When pColuna is not below elemento1.size(), both elements are compared by column
                // 0 instead. For example, pColuna 3 on a two-column element sorts by column 0.
                if (pColuna >= elemento1.size()) {
                    return UtilitariosString.removeAcentos(elemento1.getConteudo(0)).compareTo(
                            UtilitariosString.removeAcentos(elemento2.getConteudo(0)));
                } else {
                    return UtilitariosString.removeAcentos(elemento1.getConteudo(pColuna)).compareTo(
                            UtilitariosString.removeAcentos(elemento2.getConteudo(pColuna)));
                }
            }
        });
    }
}
