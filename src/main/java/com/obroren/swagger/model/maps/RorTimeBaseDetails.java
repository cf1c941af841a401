package com.obroren.swagger.model.maps;

/**
 * RorTimeBaseDetails: a model that MeasureDetailsUnderCategory names only as a field or list type; nothing reads or
 * sets a member of it, so it has none.
 */
public class RorTimeBaseDetails {
}
