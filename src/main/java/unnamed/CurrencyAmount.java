/*
 * Holds a currency code and a whole-number amount, and converts between that pair and one
 * "code.amount" string. toString writes the pair as, for example, "USD.150", and parse splits such
 * a string back at its single dot.
 */
package unnamed;

public class CurrencyAmount 
{
	private String currency;
	private long amount;

	public CurrencyAmount(String currency, long amount)
	{
		this.currency = currency;
		this.amount = amount;
	}
	
	public String toString()
	{
		return String.format("%s.%d", currency, amount);
	}
	
	public String getCurrency() {
		return currency;
	}

	public long getAmount() {
		return amount;
	}

	public static CurrencyAmount parse(String s)
	{
		int dotIndex = s.indexOf('.');
		if( dotIndex < 0 )
			throw new IllegalArgumentException("Missing dot in currency string");

		// A second dot anywhere after the first is rejected, so "A.1.2" fails here before
		// Long.parseLong is ever reached.
		int dotIndex2 = s.indexOf('.', dotIndex+1); 
		if( dotIndex2 >= 0 )
			throw new IllegalArgumentException("Invalid currency string, too many dots: " + s);
		
		String currency = s.substring(0,dotIndex);
		String amountStr = s.substring(dotIndex + 1);
		
		long amount;
		
		try
		{
			// A leading sign is accepted, so "X.-5" gives amount -5, while "X." has an empty
			// numeric part and fails below.
			amount = Long.parseLong(amountStr);
		}
		catch(NumberFormatException ex)
		{
			throw new IllegalArgumentException("Unparseable numerical part in currency string: " + s);
		}

		return new CurrencyAmount(currency, amount);
	}
}
