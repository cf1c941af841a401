package com.obroren.swagger.model.maps;

/**
 * GroupNameAndTypeList: a model that GroupsDetailsUnderCategory names only as a field or list type; nothing reads or
 * sets a member of it, so it has none.
 */
public class GroupNameAndTypeList {
}
