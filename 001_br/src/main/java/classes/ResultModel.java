package classes;

/**
 * Origem das janelas de pendências abertas pela impressão do DARF.
 */
public final class ResultModel {
}
