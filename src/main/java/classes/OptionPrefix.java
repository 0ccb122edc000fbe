/*
 * Lists two option prefix styles, each holding one character returned by the package-private
 * getSymbol.
 */
package classes;

public enum OptionPrefix {
    DASH ('-'),
    SLASH ('/');
    
    static {
        OptionPrefix[] optionPrefixes = {
            DASH,
            SLASH
        };
    }
    
    private char symbol;
    
    OptionPrefix(char symbol){
        this.symbol = symbol;
    }
    
    final char getSymbol(){
        return this.symbol;
    }
}
