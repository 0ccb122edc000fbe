// Stand-in for the absent jsignnet.aplicacao.Hash: the digest choice for a signature.
package jsignnet.aplicacao;

public enum Hash {
	/** The digest of the certificate's own signature algorithm. */
	MESMO_DO_CERTIFICADO
}
