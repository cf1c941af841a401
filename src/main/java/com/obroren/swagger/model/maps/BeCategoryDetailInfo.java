package com.obroren.swagger.model.maps;

/**
 * BeCategoryDetailInfo: a model that CategoryDetailsObject names only as a field or list type; nothing reads or
 * sets a member of it, so it has none.
 */
public class BeCategoryDetailInfo {
}
