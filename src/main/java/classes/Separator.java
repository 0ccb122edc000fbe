/*
 * Enumerates four separator styles, each storing one character returned by the package-private
 * getSymbol; OptionSet.defineKey always uses NONE.
 */
package classes;

public enum Separator {
    COLON (':'),
    EQUALS ('='),
    BLANK (' '),
    NONE ('D');
    
    static {
        Separator[] separators = {
            COLON,
            EQUALS,
            BLANK,
            NONE
        };
    }
    
    private char symbol;
    
    Separator(char symbol){
        this.symbol = symbol;
    }
    
    final char getSymbol(){
        return this.symbol;
    }
}
