package com.obroren.swagger.model.maps;

/**
 * CategoryDetailInfo: a model that CategoryDetailsObject names only as a field or list type; nothing reads or
 * sets a member of it, so it has none.
 */
public class CategoryDetailInfo {
}
