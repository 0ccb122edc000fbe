package classes;

/**
 * Uma opção de um {@link OptionSet}: a chave com o estilo de prefixo, se leva detalhe ou valor,
 * o separador do valor, a multiplicidade e quantas vezes foi informada (0 até ser lida).
 */
public final class Option {

    private final OptionPrefix prefix;
    private final String key;
    private final boolean detail;
    private final Separator separator;
    private final boolean value;
    private final Multiplicity multiplicity;
    private int count = 0;

    /**
     * Package-private, so only classes in this package create options. Every field except count is
     * fixed after construction.
     */
    Option(OptionPrefix prefix, String key, boolean detail, Separator separator, boolean value, Multiplicity multiplicity) {
        this.prefix = prefix;
        this.key = key;
        this.detail = detail;
        this.separator = separator;
        this.value = value;
        this.multiplicity = multiplicity;
    }

    /** Quantas vezes a chave foi informada. */
    public int getCount() {
        return count;
    }
}
