package br.gov.tordetra.gcap.nuvem;

import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Cabeçalho "hash" das chamadas ao serviço de DARF.
 */
public class BarramentoIRPFUtil {

    /** SHA-256 (hexadecimal) dos parâmetros na ordem do mapa, como "nome=valor" separados por "&". */
    public static String gerarHashParametros(Map<String, String> parametros) {
        StringBuilder texto = new StringBuilder();
        for (Map.Entry<String, String> parametro : parametros.entrySet()) {
            // The "&" goes before every entry except the first, which is how the request body is
            // joined too, so changing a value or the order changes the hash.
            if (texto.length() > 0) {
                texto.append('&');
            }
            texto.append(parametro.getKey()).append('=').append(parametro.getValue());
        }
        return DigestUtils.sha256Hex(texto.toString());
    }
}
