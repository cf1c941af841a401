package com.obroren.dcm.common.util.validators;

import com.obroren.dcm.common.FmCommonResMgr;
import com.obroren.dcm.common.util.exceptions.IllegalFormatException;

import java.util.StringTokenizer;

/**
 * This class is used to validate IP Version v4 addresses in dotted decimal
 * notation; such as 192.168.2.1. 
 * This class is a singleton. 
 * @see #getInstance()
 */
public class Ipv4AddressValidator extends AbstractTextValidator {

	/**
	 * Broadcast address, which is rejected as an IP address
	 */
	private static String BROADCAST_ADDRESS = "255.255.255.255";

	/**
	 * Created lazily under the synchronized getInstance, so every caller gets the same instance.
	 */
	private static Ipv4AddressValidator validator = null;
	
	private static FmCommonResMgr resMgr = FmCommonResMgr.getInstance();
	
	/**
	 * FORMAT and HELP are resolved once from the resource manager when the class loads.
	 */
	private static final String FORMAT = resMgr.getResString("IP4_ADDR_FORMAT");
	private static final String HELP = resMgr.getResString("IP4_ADDR_HELP");
	
	private Ipv4AddressValidator() {
		super();
	}
	
	/**
	 * Note that {@link Ipv4AddressValidator} is a singleton hence will be initialized 
	 * the first time this method is called. 
	 * @return the shared validator instance
	 */
	public static synchronized Ipv4AddressValidator getInstance() {	
		if (validator == null) {
			validator = new Ipv4AddressValidator();
		}
		return validator;
	}


	/**
	 * <code>value</code> should contain a valid IP address.
	 * 
	 * @param val - a String in IP Address notation. 
	 * @throws IllegalArgumentException or one of its subclasses.
	 */
	@Override
	public void validate(String name, Object value)
		throws IllegalArgumentException {

		super.validateBasic(name,value);
		
		String val = (String)value;
		
		// A complete address needs exactly four numeric parts; a partial one like 10.0.0 returns 3
		// and is rejected here.
		if (val.equals(BROADCAST_ADDRESS) || pvtValidatePartial(name, val) != 4) {
			throw new IllegalFormatException(name, val, FORMAT);
		}
	}
	
	
	/**
	 * <b>Note</b>: this method should only be used in cases where validate returns 
	 * exceptions when a valid IP address like 192.168.2.1 has not been fully typed
	 * yet into a text box etc. 
	 * 
	 * This method allows partially constructed IP addresses; character and positional
	 * errors are reported as Address format exceptions.
	 * 
	 * @param name
	 * @param value
	 */
	public void validatePartial(String name, String value)
		throws IllegalArgumentException {
		// The element count is discarded; only the exceptions matter here.
		pvtValidatePartial(name, value);
	}
	
	
	/**
	 * This method does partial validation of a submitted IP address
	 * and returns the number of elements in the specified IP address. 
	 * 
	 * It is an error for the IP address to be empty or have more than
	 * four elements (eg 127.0.0.1.7 is an error while 127.0.0 is not)
	 * 
	 * @return number of actual elements in the argument IP address
	 * @throws IllegalArgumentException for a null value argument or for too many
	 * IP address elements
	 */
	private int pvtValidatePartial(String name, String value)
		throws IllegalArgumentException {

		super.validateBasic(name, value);

		// we know that at least one character exists - an IP
		// address can't start with a period
		if (value.charAt(0) == '.') {
			throw new IllegalFormatException(name, value, FORMAT);
		}

		// With returnDelims true, each period comes back as its own token, which is how doubled
		// periods are detected below.
		StringTokenizer strTok = new StringTokenizer(value, ".", true);

		// Tokens include the periods, so four elements give at most 7 tokens,
		// and a complete address can't end with a period.
		int numTokens = strTok.countTokens();
		// Example: "1.2.3.4." gives 8 tokens and fails; "1.2.3." gives 6 and is still accepted as
		// a partial entry.
		if ((numTokens > 7) || 
			((numTokens == 7) && (value.charAt(value.length() -1) == '.'))) {
			throw new IllegalFormatException(name, value, FORMAT);
		}

		boolean periodFound = false;
		int numRealTokens = 0;
		while (strTok.hasMoreTokens()) {
			String strVal = strTok.nextToken();

			int val = 0;
			if (strVal.equals(".")) {
				if (periodFound) {
					// we have 2 consecutive periods!!
					throw new IllegalFormatException(name, value, FORMAT);
				}
				periodFound = true;
				continue;
			}

			periodFound = false;
			// The tokenizer never returns an empty token, so this check cannot trigger; parsing
			// below covers the other cases.
			if (strVal.length() == 0) {
				throw new IllegalFormatException(name, value, FORMAT);
			}

			try {
				// parseInt accepts a leading sign, so "+5" is taken as 5 and "-1" is stopped by
				// the range test.
				val = Integer.parseInt(strVal);
				if (
						// the first element must be at least 1, the others at least 0; none above 255
 					((numRealTokens > 0) ? (val < 0) : (val < 1)) || (val > 255)
				) {
					throw new IllegalFormatException(name, value, FORMAT);
				}
				++numRealTokens;
			} catch (NumberFormatException nfe) {
				throw new IllegalFormatException(name, value, FORMAT);
			}
		}

		return numRealTokens;
	}


	public static String getHelpText() {
		return HELP;
	}

}
