package classes;

public enum Multiplicity {
    /**
     * Informa que na lista as entradas produzidas para tal campo devem ser avaliadas quanto à
     * obrigatoriedade de ocorrer somente uma vez.
     */
    ONCE,

    /**
     * Informa que na lista as entradas produzidas para tal campo devem ser avaliadas quanto à
     * obrigatoriedade de ocorrer uma ou mais vezes.
     */
    ONCE_OR_MORE,

    /**
     * Informa que na lista as entradas produzidas para tal campo devem ser avaliadas quanto à
     * possibilidade de ocorrer nenhuma ou somente uma vez.
     */
    ZERO_OR_ONE,
    
    /**
     * Informa que na lista as entradas produzidas para tal campo devem ser avaliadas quanto à
     * possibilidade de ocorrer nenhuma, uma ou mais vezes.
     */
    ZERO_OR_MORE
    ;
    
    /**
     * Each call returns a new array, so a caller may change it without affecting other callers.
     */
    public static Multiplicity[] copyValues(){
        return Multiplicity.values().clone();
    }
}
