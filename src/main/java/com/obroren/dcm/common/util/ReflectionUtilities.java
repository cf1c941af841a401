package com.obroren.dcm.common.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.PatternLayout;

public class ReflectionUtilities {

	/** The logger.*/
	private static final Logger log = LoggerFactory.getLogger(ReflectionUtilities.class);
    
	/**
	 * Gets the accessor method names associated with the given property name,
	 * String array of 2 in length
	 * The Strings are having following order:
	 * [0] : "get"
	 * [1] : "is"
	 * @param propertyName Property name
	 * @return String Array of 2 in length 
	 */
	public static String[] getAccessorMethodNames(String propertyName)
	{
		// A null name returns an array whose slots stay null.
		String[] methodNames = new String[2];
		if (propertyName != null)
		{
			// Only the first character is upper-cased, e.g. "zoneconfigId" gives "ZoneconfigId".
			// An empty name throws StringIndexOutOfBoundsException here.
			String mName = (propertyName.substring(0,1)).toUpperCase() + propertyName.substring(1); 
			methodNames[0] = "get" + mName;
			methodNames[1] = "is" + mName;
		}
		return methodNames;
	}
	
	/**
	 * Gets the mutator method names associated with the given property name,
	 * String array of 1 in length
	 * The Strings are having following order:
	 * [0] : "set"
	 * @param propertyName Property name
	 * @return String Array of 1 in length 
	 */
	public static String[] getMutatorMethodNames(String propertyName)
	{
		// A null name returns { null }. An empty name throws StringIndexOutOfBoundsException on
		// the next substring call.
		String[] methodNames = new String[1];
		if (propertyName != null)
		{	
			String mName = (propertyName.substring(0,1)).toUpperCase() + propertyName.substring(1); 
			methodNames[0] = "set" + mName;
		}
		return methodNames;
	}
    
	
	/**
	 * Private constructor.
	 * Applications shall not create an instance of this class.
	 */
    private ReflectionUtilities()
    {
    	
    }

	/**
	 * Gets the Method associated with the given class name, method name and
	 * argument classes.
	 * @param beanClass Class to search for the method
	 * @param ignoreReturnType if false, search using the 'returnTypeClass'
	 * @param returnTypeClass   used only when 'ignoreReturnType' = False
	 * @param methodName name of the method to find
	 * @param argClasses argument types
	 * @return found Method object
	 */
	private static Method getMethod(Class beanClass, boolean ignoreReturnType,
                                    Class returnTypeClass,
                                    String methodName, Class[] argClasses)
    {
    	// S1. Initialize variables
    	Method result = null;
     	// S2. Get the list of methods associated with the given class name
		Method[] mts = beanClass.getMethods();
		// getMethods covers public methods only, including inherited ones. The search never sees
		// private or protected setters and getters.
		if (mts != null)
		{
			int mtCount = mts.length;
			// S3. Filter based on the return type, arguments
			for (int i = 0; result == null && i < mtCount; i++)
			{
				Method aMt = mts[i];
				// S3.1 If method name does not matches, continue searching
				if (!aMt.getName().equals(methodName))
				{
					continue;
				}
				// S3.2 If return type does not matche, continue searching
				if (!aMt.getReturnType().equals(returnTypeClass) && !ignoreReturnType)
				{
					continue;					
				}
                           
				// S3.3 IF parameter types are invalid length, continue searching 
				if ((aMt.getParameterTypes()).length != argClasses.length)
				{
					continue;						
				}
          
				// S3.4 If parameter types counts matches, check if parameter types also match
                Class[] aMtParaClassTypes = aMt.getParameterTypes();
                // A null entry in argClasses matches any parameter type at that position. setValue
                // relies on this for null values.
                boolean argClassesMatch = true;
                for(int j=0; j<argClasses.length && argClassesMatch; j++)
                {
                    if (argClasses[j] != null && !argClasses[j].equals(aMtParaClassTypes[j]))
                    {
                        argClassesMatch = false;
                    }
                }

                // S3.5 If found a matching method, set "result" to this
				if (argClassesMatch)
                {
                    result = aMt;
                }				             
			}
		} 
		// S4. Return method found
		return result;
    }
	
	
	/**
	 * Sets the value of the given property in the given object 
	 * with the given value
	 * @param bean (Java) Object to check for the property 
	 * @param propertyName Name of the property
	 * @param propertyValue Property value to be set
	 */
	public static void setValue(Object bean, String propertyName, Object propertyValue)
	{
		if (bean != null && propertyName != null )
		{
			Class beanClass = bean.getClass();
			String[] mutMethodNames =  getMutatorMethodNames(propertyName);
			Class[] mutArgClassArray = new Class[1];
			Method mt = null;
            if (propertyValue != null)
			{	
                // The first lookup uses the exact runtime class, so an Integer value does not find
                // setIntAttrib(int). That case falls through to the primitive retry.
                mutArgClassArray[0] = (propertyValue.getClass());
                // 1st try getting the mutator with the fully qualified claszz type
                mt = getMethod(beanClass, false, void.class, mutMethodNames[0],
                               mutArgClassArray);
                if (mt == null) // try getting again with the primitive types
                {
                    // Only Integer, Float, Double and Boolean map to primitives. Long, Short and
                    // others keep their wrapper class and find no primitive setter.
                    mutArgClassArray[0] = getCorrespondingPrimitiveClassType(propertyValue.getClass());
                    mt = getMethod(beanClass, true, void.class, mutMethodNames[0],
                                   mutArgClassArray);
                }
                if (mt == null) // try a mutator whose parameter is a supertype or interface
                {
                    mt = getAssignableMutator(beanClass, mutMethodNames[0], propertyValue.getClass());
                }              
			}
			else if (propertyValue == null)
			{
				// A null value matches the first one-argument "set" method of any parameter type
				// and any return type.
				mutArgClassArray[0] = null;
                // if argument itself is null just pick up the 1st 'mutator'
				mt = getMethod(beanClass, true, void.class, mutMethodNames[0],
                               mutArgClassArray);
			}
			
			try 
			{
				if (mt != null)
				{
                    Object[] mutArgArray = new Object[1];
                    mutArgArray[0] = propertyValue;
					// invoke unboxes the wrapper for a primitive parameter. Passing null to a
					// primitive parameter raises IllegalArgumentException, which is not caught
					// here.
					mt.invoke(bean, mutArgArray);					
				}
				else
				{
					log.error("Could not find methods " + mutMethodNames[0] +
							  " in the given argument of type " + beanClass.getName());
				}
			} 
			catch (IllegalAccessException e) 
			{
				log.error("Error " + e.toString());
			} 
			catch (InvocationTargetException e) 
			{
				log.error("Error " + e.toString());
			}		
		}
		else
		{
			log.warn("Argument bean or(and) property namevalue is null.");
		}
	}

    /**
     * Finds a public one-argument method with the given name whose parameter
     * type accepts the given argument class.
     *
     * @param beanClass Class to search for the method
     * @param methodName name of the method to find
     * @param argClass runtime class of the argument
     * @return found Method object, or null
     */
    private static Method getAssignableMutator(Class beanClass, String methodName, Class argClass)
    {
        Method[] mts = beanClass.getMethods();
        for (int i = 0; i < mts.length; i++)
        {
            Class[] paraTypes = mts[i].getParameterTypes();
            if (mts[i].getName().equals(methodName) && paraTypes.length == 1
                && paraTypes[0].isAssignableFrom(argClass))
            {
                return mts[i];
            }
        }
        return null;
    }

    /**
     * Extract the primitive type correspond to the given class type.
     *
     * @param c wrapper class type
     * @return the matching primitive class, or the given class if none matches
     */
    private static Class getCorrespondingPrimitiveClassType(Class c)
    {
        Class result = c;
        // The match is by name suffix, so any class whose name ends in "Integer" also maps to int.
        if (c.getName().endsWith("Integer"))
        {
            result = int.class;
        }
        else if (c.getName().endsWith("Float"))
        {
            result = float.class;
        }
        else if (c.getName().endsWith("Double"))
        {
            result = double.class;
        }
        else if (c.getName().endsWith("Boolean"))
        {
            result = boolean.class;
        }
        log.debug("c: " + c.getName() + " result: " + result.getName());
        return result;
    }

    /**
	 * Gets the Value of the given property in the given object 
	 * @param bean (Java) Object to check for the property 
	 * @param propertyName Name of the property
	 * @return Required value if found, else null
	 */
	public static Object getValue(Object bean, String propertyName)
	{
        Object result = null;
		if (bean != null && propertyName != null )
		{
			Class beanClass = bean.getClass();
			Class nullClassArray[] = new Class[0];
            String[] accMethodNames = getAccessorMethodNames(propertyName); 
			try 
			{		
				// "get" is tried before "is", and the return type is ignored. When both exist, the
				// "get" accessor wins.
				Method mt = getMethod(beanClass, true, void.class,
                                      accMethodNames[0], nullClassArray);
				if (mt != null)
				{
                    // The empty Class array is cast to Object[] to pass zero arguments.
                    result = mt.invoke(bean, (Object[]) nullClassArray);
				}
				else
				{
					mt = getMethod(beanClass, true, void.class,
									accMethodNames[1], nullClassArray);
					if (mt != null)
					{
                        result = mt.invoke(bean, (Object[]) nullClassArray);
					}
					else
					{
						log.error("Could not find methods " + accMethodNames[0] +
							  " or " + accMethodNames[1] +  
							  " in the given " +
							  "argument of type " + beanClass.getName());
					}
				}
			} 
			catch (IllegalArgumentException e) 
			{
				log.error("Error " + e.toString());
			} 
			catch (IllegalAccessException e) 
			{
				log.error("Error " + e.toString());
			} 
			catch (InvocationTargetException e) 
			{
				log.error("Error " + e.toString());
			} 
			catch (SecurityException e) 
			{
				log.error("Error " + e.toString());
			}
		}
		else
		{
			log.warn("Argument bean or(and) property name is null.");
		}
        return result;
	}
	
	
	/**
	 * Test Function
	 * @param args
	 */
	public static void main(String[] args) 
	{
        PatternLayout upLayout = new PatternLayout("%-5p [%t: %C{1}: %M] %m%n");
        new ConsoleAppender(upLayout);

		String[] acc = ReflectionUtilities.getAccessorMethodNames("zoneconfigId");
		String[] mut = ReflectionUtilities.getMutatorMethodNames("zoneconfigId");
		System.out.println("acc[0]= " + acc[0]);
		System.out.println("acc[1]= " + acc[1]);
		System.out.println("mut[0]= " + mut[0]);
		
		// ATestClass is a non-static inner class, so it needs an enclosing instance. The private
		// constructor is reachable only inside this class.
		ReflectionUtilities reflectUtilInstance = new ReflectionUtilities();
		ATestClass t = reflectUtilInstance.new ATestClass();
		Object result1 = getValue(t, "intAttrib");
		Object result2 = getValue(t, "strAttrib");
		System.out.println("result1: " + result1);
		System.out.println("result2: " + result2);
		
		// The autoboxed Integer 34 reaches setIntAttrib(int) only through the primitive-type retry
		// in setValue.
		setValue(t, "intAttrib", 34);
		setValue(t, "strAttrib","updatedNewStrValue");
		
		result1 = getValue(t, "intAttrib");
		result2 = getValue(t, "strAttrib");
		
		System.out.println("New result1: " + result1);
		System.out.println("New result2: " + result2);
		
	}

	
	class ATestClass
	{
		
		/**
		 *  Attribute
		 */
		private int intAttrib;
		
		/**
		 *  Attribute
		 */
		private String strAttrib = "someAttribValue";

		public int getIntAttrib()
		{
			return intAttrib;
		}

		public void setIntAttrib(int intAttrib)
		{
			this.intAttrib = intAttrib;
		}

		public String getStrAttrib()
		{
			return strAttrib;
		}

		public void setStrAttrib(String strAttrib)
		{
			this.strAttrib = strAttrib;
		}
		
		
		
	}
	
	
	
}
