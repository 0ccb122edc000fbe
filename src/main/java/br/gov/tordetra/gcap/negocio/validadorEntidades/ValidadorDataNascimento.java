/*
 * Empty class with no members; as shown it validates nothing.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

public class ValidadorDataNascimento {

}
