// Stand-in for the absent jsignnet.crypto.X509CertificadoWrapper: a certificate with its private key from a key store, signing data as PKCS#7 (BouncyCastle CMS).
package jsignnet.crypto;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;

import jsignnet.aplicacao.Hash;
import jsignnet.erro.ErroAoGerarPKCS7;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

public class X509CertificadoWrapper {

	private final KeyStore container;
	private final String alias;
	private final char[] senhaContainer;

	public X509CertificadoWrapper(KeyStore container, String alias, char[] senhaContainer) {
		this.container = container;
		this.alias = alias;
		this.senhaContainer = senhaContainer;
	}

	public char[] getSenhaContainer() {
		return senhaContainer;
	}

	/** The DER PKCS#7 (CMS SignedData) of conteudo, with the content attached and the certificate included when asked. */
	public byte[] assinaPKCS7(Hash hash, byte[] conteudo, char[] senha, boolean anexarConteudo, boolean incluirCertificado)
			throws ErroAoGerarPKCS7 {
		try {
			X509Certificate certificado = (X509Certificate) container.getCertificate(alias);
			PrivateKey chave = (PrivateKey) container.getKey(alias, senha);
			CMSSignedDataGenerator gerador = new CMSSignedDataGenerator();
			gerador.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
					.build(new JcaContentSignerBuilder(certificado.getSigAlgName()).build(chave), certificado));
			if (incluirCertificado) {
				gerador.addCertificates(new JcaCertStore(Collections.singletonList(certificado)));
			}
			return gerador.generate(new CMSProcessableByteArray(conteudo), anexarConteudo).getEncoded();
		} catch (Exception e) {
			throw new ErroAoGerarPKCS7(e);
		}
	}
}
