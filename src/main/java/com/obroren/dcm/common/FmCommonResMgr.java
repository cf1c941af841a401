package com.obroren.dcm.common;

import com.obroren.dcm.common.gui.util.ResMgr;

/**
 * The Resource Manager for FM Common.  Stores, caches, and gets menu, label, text strings, colors, fonts, icons, etc.
 *
 */
public class FmCommonResMgr extends ResMgr
{
  /**
   * Locale files that are loaded and stacked on top of the default locale
   */
  private static final String[] LOCALE_FILES = { "etc/resources/locale/fmcommon"};

  /**
   * Path to the images used by the applications
   */
  private static final String IMGPATH = "etc/resources/img/";

  /**
   * Static instantiation of the FmCommon resource manager
   */
  private static FmCommonResMgr instance;

  /**
   * Get static singleton instantiation
   *
   * @return Static singleton instantiation
   */
  public static FmCommonResMgr getInstance()
  {
    // Locking on the class makes concurrent first callers create and load only one instance.
    synchronized (FmCommonResMgr.class)
    {
      if (instance == null)
      {
        instance = new FmCommonResMgr();
        // Loading happens inside the lock, so no caller can get the instance before its bundles
        // are loaded.
        instance.loadLocaleRes(LOCALE_FILES);
      }
    }
    return instance;
  }
}
