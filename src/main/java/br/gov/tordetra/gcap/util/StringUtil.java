/*
 * Inserts separators into a phone number string according to its length, returning null, blank
 * text and other lengths unchanged.
 */
package br.gov.tordetra.gcap.util;

public class StringUtil 
{
	public static String FormatarTelefone(String texto)
	{
		String valorFormatado = texto;	
		
	    if( texto == null || texto.trim().isEmpty() )
	    	return valorFormatado;
	    
	    // Length is taken on the untrimmed text and characters are not checked. Examples: 1234567
	    // gives 123-4567; 611234567 gives (61) 123-4567; 06112345678 gives (061) 1234-5678;
	    // 556112345678 gives 55 (61) 1234-5678; 5506112345678 gives 55 (061) 1234-5678.
	    if( texto.length() == 7 )
	    {
	    	valorFormatado = texto.substring( 0, 3 ) + "-";
	    	valorFormatado = valorFormatado + texto.substring( 3, 7 );
	    }
	    else if( texto.length() == 8 )
	    {
	    	valorFormatado = texto.substring( 0, 4 ) + "-";
	    	valorFormatado = valorFormatado + texto.substring( 4, 8 );
	    }
	    else if( texto.length() == 10 )
	    {
	    	valorFormatado = "(" + texto.substring( 0, 2 ) + ") ";
	    	valorFormatado = valorFormatado + texto.substring( 2, 6 ) + "-";
	    	valorFormatado = valorFormatado + texto.substring( 6, 10 );
	    }
	    else if( texto.length() == 9 )
	    {
	    	valorFormatado = "(" + texto.substring( 0, 2 ) + ") ";
	    	valorFormatado = valorFormatado + texto.substring( 2, 5 ) + "-";
	    	valorFormatado = valorFormatado + texto.substring( 5, 9 );
	    }
	    else if( texto.length() == 11 )
	    {
	    	valorFormatado = "(" + texto.substring( 0, 3 ) + ") ";
	    	valorFormatado = valorFormatado + texto.substring( 3, 7 ) + "-";
	    	valorFormatado = valorFormatado + texto.substring( 7, 11 );
	    }
	    else if( texto.length() == 12 )
	    {
	    	valorFormatado = texto.substring( 0, 2 ) + " ";
	    	valorFormatado += "(" + texto.substring( 2, 4 ) + ") ";
	    	valorFormatado += texto.substring( 4, 8 ) + "-";
	    	valorFormatado += texto.substring( 8, 12 );
	    }
	    else if( texto.length() == 13 )
	    {
	    	valorFormatado = texto.substring( 0, 2 ) + " ";
	    	valorFormatado += "(" + texto.substring( 2, 5 ) + ") ";
	    	valorFormatado += texto.substring( 5, 9 ) + "-";
	    	valorFormatado += texto.substring( 9, 13 );
	    }

	    return valorFormatado;
	}
}
