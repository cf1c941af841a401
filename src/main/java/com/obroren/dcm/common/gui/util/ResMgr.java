package com.obroren.dcm.common.gui.util;

import com.obroren.dcm.common.util.UtilInsert;

import java.awt.Color;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

/**
 * The central class for cached resources and locale support.  This class can be overridden to provide the resource management capability.
 * <p/>
 */
public class ResMgr
{
  /**
   * Logging mechanism.
   */
  private static Logger logger = Logger.getLogger(ResMgr.class.getName());

  /**
   * Largest supported Image size.
   */
  private static final int LARGEST_IMG_SIZE = 16384;
  /**
   * Directory name of default locale properties
   */
  public static final String DIR_LOCALE = "locale/";
  /**
   * Hash Map containing images.
   */
  protected Map<String, ImageIcon> mhmImg = new HashMap<String, ImageIcon>();
  /**
   * Property resource bundle variable.
   */
  private PropertyResBundle mResLocaleBundle;
  /**
   * Resource Bundle variable.
   */
  private ResourceBundle mResBundle;
  /**
   * String variable for property file.
   */
  private String mszResPath = "";
  /**
   * String variable for image file.
   */
  private String mszImgPath = "";
  /**
   * Image width and height.
   */
  private int miDefaultImgSize;

  /**
   * Constructs and initializes an instance of the ResMgr.
   */
  public ResMgr()
  {
    // Defaults to 16384, the largest supported image size.
    miDefaultImgSize = LARGEST_IMG_SIZE;
  }

  /**
   * ResMgr constructor
   *
   * @param pszResPath property file name
   * @param pszImgPath image name
   */
  public ResMgr(String pszResPath, String pszImgPath)
  {
    this(pszResPath, pszImgPath, LARGEST_IMG_SIZE);
  }

  /**
   * ResMgr constructor with parameters setting resource and image path and expected image size.
   *
   * @param pszResPath     property file name
   * @param pszImgPath     image name
   * @param piExpectImgSize image size
   */
  public ResMgr(String pszResPath, String pszImgPath, int piExpectImgSize)
  {
    this.mszResPath = pszResPath;
    mszImgPath = pszImgPath;
    miDefaultImgSize = piExpectImgSize;
  }

  /**
   * Load the locale properties for the default locale.
   *
   * @param pszResBundles Array of resource bundles
   * @see #loadLocaleRes(String[], Locale)
   */
  public void loadLocaleRes(String[] pszResBundles)
  {
    loadLocaleRes(pszResBundles, Locale.getDefault());
  }

  /**
   * Load the locale properties.  For each bundle name the file <i>name</i>_<i>locale</i>.properties is looked up first; once one
   * is missing, <i>name</i>.properties is used for it and for all following bundles.  Each loaded bundle gets the previously
   * loaded one as its parent, so later bundles take precedence.
   *
   * @param pszResBundles Array of resource bundles
   * @param locale        locale whose properties are looked up
   * @see #getResString(String  pszKey)
   */
  public void loadLocaleRes(String[] pszResBundles, Locale locale)
  {
    int n = pszResBundles.length;

    /**************
     * Allow locale by calling getProperty/getObject
     */
    PropertyResBundle resBundleParent = null;
    String szPath;
    // An empty resource path means bundles are looked up from the classpath root. Otherwise, for a
    // path of "app/", the prefix is "/app/locale/".
    if (mszResPath.length() == 0)
      szPath = "/";
    else
    {
      szPath = "/" + mszResPath + DIR_LOCALE;
    }
    boolean bUseDefault = false;
    // For the locale en_US, this gives "_en_US.properties".
    String szDefaultLocale = '_' + locale.toString() + ".properties";
    Class clz = getClass();
    for (int i = 0; i < n; i++)
    {
      PropertyResBundle resBundle = null;
      String szResBundles = szPath + pszResBundles[i];

      try
      {
        URL url = null;

        // Once one locale-specific file is missing, every later bundle uses the plain .properties
        // file, even if a locale file exists for it.
        if (bUseDefault == false)
        {
          url = clz.getResource(szResBundles + szDefaultLocale);
          if (url == null)
            bUseDefault = true;
        }
        if (bUseDefault == true)
        {
          url = clz.getResource(szResBundles + ".properties");
        }
        // If a bundle is found neither way, it is skipped and the chain continues from the
        // previous bundle.
        if (url != null)
        {
          resBundle = new PropertyResBundle(url.openStream());
          // Each new bundle sits on top of the one before it, so keys in later bundles override
          // earlier ones.
          resBundle.setParentBundle(resBundleParent);

          resBundleParent = resBundle;
        }
      }
      catch (Exception ex)
      {
        // A bundle that fails to load is only logged; the others still load.
        logger.error("loadLocaleRes ResBundles=" + szResBundles);
      }
    }
    // This stays null when nothing loaded, and the lookups below then fall back to the keys
    // themselves.
    mResLocaleBundle = resBundleParent;
  }

  /**
   * Set the property resource bundle.
   *
   * @param pResBundle Resource Bundle
   */
  public void setPropertyRes(ResourceBundle pResBundle)
  {
    this.mResBundle = pResBundle;
  }

  public Color getResColor(String pszKey)
  {
    if (this.mResBundle != null)
      return (Color) mResBundle.getObject(pszKey);

    return Color.BLACK;
  }

  /**
   * mResBundle is set only through setPropertyRes.
   */
  public Enumeration getKeys()
  {
    return mResBundle.getKeys();
  }

  public Object getResObject(String pszKey)
  {
    if (mResBundle != null)
      return mResBundle.getObject(pszKey);

    return pszKey;
  }

  /**
   * Get and retrieve string value from key.
   *
   * @param pszKey string key value
   * @return String
   */
  public String getResString(String pszKey)
  {
    try
    {
      // A missing key returns the key itself instead of throwing.
      if (mResLocaleBundle != null)
        return mResLocaleBundle.getString(pszKey);

      return pszKey;
    }
    catch (MissingResourceException mrex)
    {
      return pszKey;
    }
  }

  /**
   * Get resource string and perform insertion
   *
   * @param pszKey    key string
   * @param pszInsert insertion string
   * @return resource string
   */
  public String getResString(String pszKey, String pszInsert)
  {
    pszKey = getResString(pszKey);

    return UtilInsert.insertStr(pszKey, pszInsert);
  }

  /**
   * Get resource string and perform parameter insertion
   *
   * @param pszKey        key string
   * @param pszInserts    parameter insertions, i.e. "Group output {0} for day {1}"
   * @return resource string
   */
  public String getResString(String pszKey, String[] pszInserts)
  {
    pszKey = getResString(pszKey);

    return UtilInsert.insertStr(pszKey, pszInserts);
  }

  /**
   * Get and translate a string array
   *
   * @param pszKey key value string
   * @return String array
   */
  public String[] getResStringArray(String pszKey)
  {
    if (mResLocaleBundle != null)
      return mResLocaleBundle.getStringArray(new String[] { pszKey });

    // Without loaded bundles, this returns an empty array and not null.
    return new String[0];
  }

  /**
   * Get and translate a string array based on the resource strings array given.
   *
   * @param pszStrings Resource strings
   * @return String array
   */
  public String[] getResStringArray(String[] pszStrings)
  {
    if (mResLocaleBundle != null)
      return mResLocaleBundle.getStringArray(pszStrings);

    // Without loaded bundles, the same array is returned untranslated.
    return pszStrings;
  }

  /**
   * Get and translate Boolean result into String to be displayed.
   *
   * @param pbOn Boolean value to translate
   * @return String
   */
  public String getResOnOff(boolean pbOn)
  {
    try
    {
      // If no bundle is loaded, the resulting exception is caught and the untranslated key is
      // returned.
      return mResLocaleBundle.getString(pbOn ? "ON" : "OFF");
    }
    catch (Exception ex)
    {
      return (pbOn ? "ON" : "OFF");
    }
  }

  /**
   * Get and translate int value into string to be displayed.
   *
   * @param piVal int value to translate
   * @return String
   */
  public String getResOnOff(int piVal)
  {
    // Only positive values count as on; zero and negatives give OFF.
    return getResOnOff(piVal > 0);
  }

  /**
   * Get and translate Boolean into a String yes/no.
   *
   * @param pbYes Boolean to translate
   * @return String
   */
  public String getResYesNo(boolean pbYes)
  {
    try
    {
      return mResLocaleBundle.getString(pbYes ? "YES" : "NO");
    }
    catch (Exception ex)
    {
      return (pbYes ? "YES" : "NO");
    }
  }

  /**
   * Get and translate int value into a String yes or no.
   *
   * @param piVal int value to translate
   * @return String
   */
  public String getResYesNo(int piVal)
  {
    // Only positive values give YES; zero and negatives give NO.
    return getResYesNo(piVal > 0);
  }

  /**
   * Get and translate Boolean into specified string
   *
   * @param value true/false value
   * @return String
   */
  public String getResTrueFalse(boolean value)
  {
    try
    {
      return mResLocaleBundle.getString((value ? "TRUE" : "FALSE"));
    }
    catch (Exception ex)
    {
      return (value ? "TRUE" : "FALSE");
    }
  }

  /**
   * Get and translate int value into a String TRUE or FALSE
   *
   * @param piVal int value to translate
   * @return String
   */
  public String getResTrueFalse(int piVal)
  {
    // Only positive values give TRUE; zero and negatives give FALSE.
    return getResTrueFalse(piVal > 0);
  }

}
