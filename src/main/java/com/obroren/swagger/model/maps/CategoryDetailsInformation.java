/*
 * Holds fifteen separate lists of RuleCategoriesInfo entries, one per rule category, as a single
 * model object whose property descriptions are published through Swagger annotations. Each list
 * can be replaced whole, through a chaining method or a plain setter, or grown one entry at a
 * time; the chaining forms return the same instance so calls can be strung together. Every list
 * starts empty, so appending works on a new object with no setup. The equals, hashCode and
 * toString methods all read the same fifteen fields, so adding a category means updating each of
 * them and adding its four accessors.
 */
package com.obroren.swagger.model.maps;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Mutable container with no constructor of its own; the implicit no-argument constructor plus the
 * field initializers give a usable instance whose fifteen lists are all empty and non-null. It is
 * not synchronized, so sharing one instance across threads needs outside locking.
 */
public class CategoryDetailsInformation {

    /**
     * Each list field is created eagerly as an empty ArrayList, which is why an add*Item call on a
     * fresh object never hits a null list; that guarantee lasts only until a caller stores null
     * through a setter.
     */
    private List<RuleCategoriesInfo> rulesUnderPortCategory = new ArrayList<RuleCategoriesInfo>();

    private List<RuleCategoriesInfo> rulesUnderSwitchStatusCategory = new ArrayList<RuleCategoriesInfo>();

    private List<RuleCategoriesInfo> rulesUnderFabricCategory = new ArrayList<RuleCategoriesInfo>();

    private List<RuleCategoriesInfo> rulesUnderFruCategory = new ArrayList<RuleCategoriesInfo>();

    private List<RuleCategoriesInfo> rulesUnderSecurityCategory = new ArrayList<RuleCategoriesInfo>();

    private List<RuleCategoriesInfo> rulesUnderResourceCategory = new ArrayList<RuleCategoriesInfo>();

    private List<RuleCategoriesInfo> rulesUnderTrafficOrFlowsCategory = new ArrayList<RuleCategoriesInfo>();

    private List<RuleCategoriesInfo> rulesUnderFpiCategory = new ArrayList<RuleCategoriesInfo>();
    
    private List<RuleCategoriesInfo> rulesUnderExtensionTunnelCategory = new ArrayList<RuleCategoriesInfo>();

    private List<RuleCategoriesInfo> rulesUnderExtensionGePortCategory = new ArrayList<RuleCategoriesInfo>();
    
    private List<RuleCategoriesInfo> rulesUnderBackendPortCategory = new ArrayList<RuleCategoriesInfo>();
    
    private List<RuleCategoriesInfo> rulesUnderIoLatencyCategory = new ArrayList<RuleCategoriesInfo>();
    
    private List<RuleCategoriesInfo> rulesUnderIoPerformanceCategory = new ArrayList<RuleCategoriesInfo>();
    
    private List<RuleCategoriesInfo> rulesUnderIoSCSICategory = new ArrayList<RuleCategoriesInfo>();
    
    private List<RuleCategoriesInfo> rulesUnderAmpHealthCategory = new ArrayList<RuleCategoriesInfo>();

    /**
     * Chaining setter: swaps in the caller's list and returns this, so for example new
     * CategoryDetailsInformation().rulesUnderPortCategory(a).rulesUnderFabricCategory(b) yields
     * one object holding both a and b.
     */
    public CategoryDetailsInformation rulesUnderPortCategory(List<RuleCategoriesInfo> rulesUnderPortCategory) {
        // The reference itself is stored, not a copy, so later changes the caller makes to that
        // list show up here, and items appended here land in the caller's list.
        this.rulesUnderPortCategory = rulesUnderPortCategory;
        return this;
    }

    
    

    /**
     * Appends to whatever list the field holds now, either the initial empty one or one passed in
     * earlier; duplicates are kept, and ArrayList keeps insertion order, which equals later relies
     * on.
     */
    public CategoryDetailsInformation addRulesUnderPortCategoryItem(RuleCategoriesInfo rulesUnderPortCategoryItem) {
        // If null was stored in this field through a setter, this call throws NullPointerException
        // instead of creating a new list.
        this.rulesUnderPortCategory.add(rulesUnderPortCategoryItem);
        return this;
    }

    
    /**
     * The annotation text only feeds the generated API description; the getter returns the live
     * list, so edits made through it change this object and its hashCode.
     */
    @ApiModelProperty("consists of rules under port category.")
    public List<RuleCategoriesInfo> getRulesUnderPortCategory() {
        return rulesUnderPortCategory;
    }

    /**
     * Same effect as the chaining form above but returns nothing, for callers and serializers that
     * expect a void setter.
     */
    public void setRulesUnderPortCategory(List<RuleCategoriesInfo> rulesUnderPortCategory) {
        this.rulesUnderPortCategory = rulesUnderPortCategory;
    }

    /**
     * The switch-status accessors follow the same four-method pattern as the port category:
     * replace and chain, append and chain, get, and set.
     */
    public CategoryDetailsInformation rulesUnderSwitchStatusCategory(
            List<RuleCategoriesInfo> rulesUnderSwitchStatusCategory) {
        this.rulesUnderSwitchStatusCategory = rulesUnderSwitchStatusCategory;
        return this;
    }

    public CategoryDetailsInformation addRulesUnderSwitchStatusCategoryItem(
            RuleCategoriesInfo rulesUnderSwitchStatusCategoryItem) {
        // Appending goes to the current list, so after rulesUnderSwitchStatusCategory(x) the new
        // item also becomes the last element of x.
        this.rulesUnderSwitchStatusCategory.add(rulesUnderSwitchStatusCategoryItem);
        return this;
    }

    
    @ApiModelProperty("consists of rules under SwitchStatus category.")
    public List<RuleCategoriesInfo> getRulesUnderSwitchStatusCategory() {
        return rulesUnderSwitchStatusCategory;
    }

    public void setRulesUnderSwitchStatusCategory(List<RuleCategoriesInfo> rulesUnderSwitchStatusCategory) {
        this.rulesUnderSwitchStatusCategory = rulesUnderSwitchStatusCategory;
    }

    /**
     * As with the other categories, passing an empty list here resets the category, while passing
     * null leaves it null until it is set again.
     */
    public CategoryDetailsInformation rulesUnderFabricCategory(List<RuleCategoriesInfo> rulesUnderFabricCategory) {
        this.rulesUnderFabricCategory = rulesUnderFabricCategory;
        return this;
    }

    public CategoryDetailsInformation addRulesUnderFabricCategoryItem(RuleCategoriesInfo rulesUnderFabricCategoryItem) {
        this.rulesUnderFabricCategory.add(rulesUnderFabricCategoryItem);
        return this;
    }

    
    @ApiModelProperty("consists of rules under Fabric category.")
    public List<RuleCategoriesInfo> getRulesUnderFabricCategory() {
        return rulesUnderFabricCategory;
    }

    public void setRulesUnderFabricCategory(List<RuleCategoriesInfo> rulesUnderFabricCategory) {
        this.rulesUnderFabricCategory = rulesUnderFabricCategory;
    }

    /**
     * The fru category list is handled exactly like the others; nothing here checks which category
     * an entry belongs to, so any RuleCategoriesInfo can be placed in any list.
     */
    public CategoryDetailsInformation rulesUnderFruCategory(List<RuleCategoriesInfo> rulesUnderFruCategory) {
        this.rulesUnderFruCategory = rulesUnderFruCategory;
        return this;
    }

    public CategoryDetailsInformation addRulesUnderFruCategoryItem(RuleCategoriesInfo rulesUnderFruCategoryItem) {
        this.rulesUnderFruCategory.add(rulesUnderFruCategoryItem);
        return this;
    }

    
    @ApiModelProperty("consists of rules under fru category.")
    public List<RuleCategoriesInfo> getRulesUnderFruCategory() {
        return rulesUnderFruCategory;
    }

    public void setRulesUnderFruCategory(List<RuleCategoriesInfo> rulesUnderFruCategory) {
        this.rulesUnderFruCategory = rulesUnderFruCategory;
    }

    /**
     * Replacing the security list drops the old list reference entirely; entries added earlier
     * remain only in that old list.
     */
    public CategoryDetailsInformation rulesUnderSecurityCategory(List<RuleCategoriesInfo> rulesUnderSecurityCategory) {
        this.rulesUnderSecurityCategory = rulesUnderSecurityCategory;
        return this;
    }

    public CategoryDetailsInformation addRulesUnderSecurityCategoryItem(RuleCategoriesInfo rulesUnderSecurityCategoryItem) {
        this.rulesUnderSecurityCategory.add(rulesUnderSecurityCategoryItem);
        return this;
    }


    
    @ApiModelProperty("consists of rules under security category.")
    public List<RuleCategoriesInfo> getRulesUnderSecurityCategory() {
        return rulesUnderSecurityCategory;
    }

    public void setRulesUnderSecurityCategory(List<RuleCategoriesInfo> rulesUnderSecurityCategory) {
        this.rulesUnderSecurityCategory = rulesUnderSecurityCategory;
    }

    /**
     * Resource rules are compared, hashed and printed in the sixth position of the field order
     * used by equals, hashCode and toString.
     */
    public CategoryDetailsInformation rulesUnderResourceCategory(List<RuleCategoriesInfo> rulesUnderResourceCategory) {
        this.rulesUnderResourceCategory = rulesUnderResourceCategory;
        return this;
    }

    public CategoryDetailsInformation addRulesUnderResourceCategoryItem(RuleCategoriesInfo rulesUnderResourceCategoryItem) {
        this.rulesUnderResourceCategory.add(rulesUnderResourceCategoryItem);
        return this;
    }

    
    @ApiModelProperty("consists of rules under resource category.")
    public List<RuleCategoriesInfo> getRulesUnderResourceCategory() {
        return rulesUnderResourceCategory;
    }

    public void setRulesUnderResourceCategory(List<RuleCategoriesInfo> rulesUnderResourceCategory) {
        this.rulesUnderResourceCategory = rulesUnderResourceCategory;
    }

    /**
     * The traffic-or-flows category is the seventh field in that shared order, and its accessors
     * mirror the rest.
     */
    public CategoryDetailsInformation rulesUnderTrafficOrFlowsCategory(
            List<RuleCategoriesInfo> rulesUnderTrafficOrFlowsCategory) {
        this.rulesUnderTrafficOrFlowsCategory = rulesUnderTrafficOrFlowsCategory;
        return this;
    }

    public CategoryDetailsInformation addRulesUnderTrafficOrFlowsCategoryItem(
            RuleCategoriesInfo rulesUnderTrafficOrFlowsCategoryItem) {
        this.rulesUnderTrafficOrFlowsCategory.add(rulesUnderTrafficOrFlowsCategoryItem);
        return this;
    }

    
    @ApiModelProperty("consists of rules under trafficOrFlows category.")
    public List<RuleCategoriesInfo> getRulesUnderTrafficOrFlowsCategory() {
        return rulesUnderTrafficOrFlowsCategory;
    }

    public void setRulesUnderTrafficOrFlowsCategory(List<RuleCategoriesInfo> rulesUnderTrafficOrFlowsCategory) {
        this.rulesUnderTrafficOrFlowsCategory = rulesUnderTrafficOrFlowsCategory;
    }

    /**
     * Fpi entries are stored without validation; the list may contain null elements, which
     * Objects.equals and toString handle without error.
     */
    public CategoryDetailsInformation rulesUnderFpiCategory(List<RuleCategoriesInfo> rulesUnderFpiCategory) {
        this.rulesUnderFpiCategory = rulesUnderFpiCategory;
        return this;
    }

    public CategoryDetailsInformation addRulesUnderFpiCategoryItem(RuleCategoriesInfo rulesUnderFpiCategoryItem) {
        this.rulesUnderFpiCategory.add(rulesUnderFpiCategoryItem);
        return this;
    }

    
    @ApiModelProperty("consists of rules under fpi category.")
    public List<RuleCategoriesInfo> getRulesUnderFpiCategory() {
        return rulesUnderFpiCategory;
    }

    public void setRulesUnderFpiCategory(List<RuleCategoriesInfo> rulesUnderFpiCategory) {
        this.rulesUnderFpiCategory = rulesUnderFpiCategory;
    }
    
    /**
     * Extension-tunnel accessors appear in equals, hashCode and toString, so a new category of
     * this kind also needs those three methods extended.
     */
    public CategoryDetailsInformation rulesUnderExtensionTunnelCategory(
            List<RuleCategoriesInfo> rulesUnderExtensionTunnelCategory) {
        this.rulesUnderExtensionTunnelCategory = rulesUnderExtensionTunnelCategory;
        return this;
    }
    
    public CategoryDetailsInformation addRulesUnderExtensionTunnelCategoryItem(
            RuleCategoriesInfo rulesUnderExtensionTunnelCategoryItem) {
        this.rulesUnderExtensionTunnelCategory.add(rulesUnderExtensionTunnelCategoryItem);
        return this;
    }

    

    /**
     * The description on this getter and the ones below it has no trailing period, unlike the
     * earlier ones; the text is only documentation and has no effect on behaviour.
     */
    @ApiModelProperty("consists of rules under extensionTunnel category")
	public List<RuleCategoriesInfo> getRulesUnderExtensionTunnelCategory() {
		return rulesUnderExtensionTunnelCategory;
	}

	public void setRulesUnderExtensionTunnelCategory(List<RuleCategoriesInfo> rulesUnderExtensionTunnelCategory) {
		this.rulesUnderExtensionTunnelCategory = rulesUnderExtensionTunnelCategory;
	}

	/**
	 * Extension GE-port rules get the same replace, append, get and set methods as every other
	 * category.
	 */
	public CategoryDetailsInformation rulesUnderExtensionGePortCategory(
            List<RuleCategoriesInfo> rulesUnderExtensionGePortCategory) {
        this.rulesUnderExtensionGePortCategory = rulesUnderExtensionGePortCategory;
        return this;
    }
    
    public CategoryDetailsInformation addRulesUnderExtensionGePortCategoryItem(
            RuleCategoriesInfo rulesUnderExtensionGePortCategoryItem) {
        this.rulesUnderExtensionGePortCategory.add(rulesUnderExtensionGePortCategoryItem);
        return this;
    }

    

    @ApiModelProperty("consists of rules under extensionGePort category")
	public List<RuleCategoriesInfo> getRulesUnderExtensionGePortCategory() {
		return rulesUnderExtensionGePortCategory;
	}

	public void setRulesUnderExtensionGePortCategory(List<RuleCategoriesInfo> rulesUnderExtensionGePortCategory) {
		this.rulesUnderExtensionGePortCategory = rulesUnderExtensionGePortCategory;
	}

	/**
	 * Backend-port rules are a separate list from the port category; an entry added to one is not
	 * seen in the other.
	 */
	public CategoryDetailsInformation rulesUnderBackendPortCategory(
            List<RuleCategoriesInfo> rulesUnderBackendPortCategory) {
        this.rulesUnderBackendPortCategory = rulesUnderBackendPortCategory;
        return this;
    }
    
    public CategoryDetailsInformation addRulesUnderBackendPortCategoryItem(
            RuleCategoriesInfo rulesUnderBackendPortCategoryItem) {
        this.rulesUnderBackendPortCategory.add(rulesUnderBackendPortCategoryItem);
        return this;
    }

    

    @ApiModelProperty("consists of rules under backendPort category")
	public List<RuleCategoriesInfo> getRulesUnderBackendPortCategory() {
		return rulesUnderBackendPortCategory;
	}

	public void setRulesUnderBackendPortCategory(List<RuleCategoriesInfo> rulesUnderBackendPortCategory) {
		this.rulesUnderBackendPortCategory = rulesUnderBackendPortCategory;
	}
	
	
	/**
	 * Io-latency rules are stored as given; the order of entries matters for equality because List
	 * equality is position by position.
	 */
	public CategoryDetailsInformation rulesUnderIoLatencyCategory(
            List<RuleCategoriesInfo> rulesUnderIoLatencyCategory) {
        this.rulesUnderIoLatencyCategory = rulesUnderIoLatencyCategory;
        return this;
    }
    
    public CategoryDetailsInformation addRulesUnderIoLatencyCategoryItem(
            RuleCategoriesInfo rulesUnderIoLatencyCategoryItem) {
        this.rulesUnderIoLatencyCategory.add(rulesUnderIoLatencyCategoryItem);
        return this;
    }

    

    @ApiModelProperty("consists of rules under ioLatency category")
	public List<RuleCategoriesInfo> getRulesUnderIoLatencyCategory() {
		return rulesUnderIoLatencyCategory;
	}

	public void setRulesUnderIoLatencyCategory(List<RuleCategoriesInfo> rulesUnderIoLatencyCategory) {
		this.rulesUnderIoLatencyCategory = rulesUnderIoLatencyCategory;
	}
	
	/**
	 * Io-performance rules follow the same pattern; a chained call returns the same object, not a
	 * copy.
	 */
	public CategoryDetailsInformation rulesUnderIoPerformanceCategory(
            List<RuleCategoriesInfo> rulesUnderIoPerformanceCategory) {
        this.rulesUnderIoPerformanceCategory = rulesUnderIoPerformanceCategory;
        return this;
    }
    
    public CategoryDetailsInformation addRulesUnderIoPerformanceCategoryItem(
            RuleCategoriesInfo rulesUnderIoPerformanceCategoryItem) {
        this.rulesUnderIoPerformanceCategory.add(rulesUnderIoPerformanceCategoryItem);
        return this;
    }

    

    @ApiModelProperty("consists of rules under ioPerformance category")
	public List<RuleCategoriesInfo> getRulesUnderIoPerformanceCategory() {
		return rulesUnderIoPerformanceCategory;
	}

	public void setRulesUnderIoPerformanceCategory(List<RuleCategoriesInfo> rulesUnderIoPerformanceCategory) {
		this.rulesUnderIoPerformanceCategory = rulesUnderIoPerformanceCategory;
	}
	
	/**
	 * Io-SCSI rules are kept in their own list and are compared, hashed and printed after
	 * io-performance.
	 */
	public CategoryDetailsInformation rulesUnderIoSCSICategory(
            List<RuleCategoriesInfo> rulesUnderIoSCSICategory) {
        this.rulesUnderIoSCSICategory = rulesUnderIoSCSICategory;
        return this;
    }
    
    public CategoryDetailsInformation addRulesUnderIoSCSICategoryItem(
            RuleCategoriesInfo rulesUnderIoSCSICategoryItem) {
        this.rulesUnderIoSCSICategory.add(rulesUnderIoSCSICategoryItem);
        return this;
    }

    

    @ApiModelProperty("consists of rules under ioSCSI category")
	public List<RuleCategoriesInfo> getRulesUnderIoSCSICategory() {
		return rulesUnderIoSCSICategory;
	}

	public void setRulesUnderIoSCSICategory(List<RuleCategoriesInfo> rulesUnderIoSCSICategory) {
		this.rulesUnderIoSCSICategory = rulesUnderIoSCSICategory;
	}
	
	/**
	 * Amp-health is the last field in the order shared by equals, hashCode and toString.
	 */
	public CategoryDetailsInformation rulesUnderAmpHealthCategory(
            List<RuleCategoriesInfo> rulesUnderAmpHealthCategory) {
        this.rulesUnderAmpHealthCategory = rulesUnderAmpHealthCategory;
        return this;
    }
    
    public CategoryDetailsInformation addRulesUnderAmpHealthCategoryItem(
            RuleCategoriesInfo rulesUnderAmpHealthCategoryItem) {
        this.rulesUnderAmpHealthCategory.add(rulesUnderAmpHealthCategoryItem);
        return this;
    }

    

    @ApiModelProperty("consists of rules under ampHealth category")
	public List<RuleCategoriesInfo> getRulesUnderAmpHealthCategory() {
		return rulesUnderAmpHealthCategory;
	}

	public void setRulesUnderAmpHealthCategory(List<RuleCategoriesInfo> rulesUnderAmpHealthCategory) {
		this.rulesUnderAmpHealthCategory = rulesUnderAmpHealthCategory;
	}
    
    /**
     * Two instances are equal only when all fifteen lists match; it reads the fields directly
     * rather than through the getters.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass comparison means an instance of a subclass is never equal to an instance of
        // this class, even with identical lists.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CategoryDetailsInformation categoryDetailsInformation = (CategoryDetailsInformation) o;
        // Objects.equals treats two null fields as equal and compares lists by size and element
        // order, so [r1, r2] equals [r1, r2] but not [r2, r1], and an empty list does not equal
        // null.
        return Objects.equals(this.rulesUnderPortCategory, categoryDetailsInformation.rulesUnderPortCategory)
                && Objects.equals(this.rulesUnderSwitchStatusCategory,
                        categoryDetailsInformation.rulesUnderSwitchStatusCategory)
                && Objects.equals(this.rulesUnderFabricCategory, categoryDetailsInformation.rulesUnderFabricCategory)
                && Objects.equals(this.rulesUnderFruCategory, categoryDetailsInformation.rulesUnderFruCategory)
                && Objects.equals(this.rulesUnderSecurityCategory,
                        categoryDetailsInformation.rulesUnderSecurityCategory)
                && Objects.equals(this.rulesUnderResourceCategory,
                        categoryDetailsInformation.rulesUnderResourceCategory)
                && Objects.equals(this.rulesUnderTrafficOrFlowsCategory,
                        categoryDetailsInformation.rulesUnderTrafficOrFlowsCategory)
                && Objects.equals(this.rulesUnderFpiCategory, categoryDetailsInformation.rulesUnderFpiCategory)
                && Objects.equals(this.rulesUnderExtensionTunnelCategory, categoryDetailsInformation.rulesUnderExtensionTunnelCategory)
                && Objects.equals(this.rulesUnderExtensionGePortCategory, categoryDetailsInformation.rulesUnderExtensionGePortCategory)
                && Objects.equals(this.rulesUnderBackendPortCategory, categoryDetailsInformation.rulesUnderBackendPortCategory)
                && Objects.equals(this.rulesUnderIoLatencyCategory, categoryDetailsInformation.rulesUnderIoLatencyCategory)
                && Objects.equals(this.rulesUnderIoPerformanceCategory, categoryDetailsInformation.rulesUnderIoPerformanceCategory)
                && Objects.equals(this.rulesUnderIoSCSICategory, categoryDetailsInformation.rulesUnderIoSCSICategory)
                && Objects.equals(this.rulesUnderAmpHealthCategory, categoryDetailsInformation.rulesUnderAmpHealthCategory);
    }

    /**
     * Hashes the same fifteen fields that equals compares, so equal objects give equal hashes;
     * because the lists are mutable, adding an item changes the hash, so an instance should not be
     * changed while it is a key in a HashMap or an element of a HashSet.
     */
    @Override
    public int hashCode() {
        // Objects.hash puts the fields into an array and hashes them in this order, with a null
        // field counting as zero.
        return Objects.hash(rulesUnderPortCategory, rulesUnderSwitchStatusCategory, rulesUnderFabricCategory,
                rulesUnderFruCategory, rulesUnderSecurityCategory, rulesUnderResourceCategory,
                rulesUnderTrafficOrFlowsCategory, rulesUnderFpiCategory, rulesUnderExtensionTunnelCategory, rulesUnderExtensionGePortCategory, 
                rulesUnderBackendPortCategory, rulesUnderIoLatencyCategory, rulesUnderIoPerformanceCategory,
                rulesUnderIoSCSICategory, rulesUnderAmpHealthCategory);
    }

    /**
     * Builds a multi-line text dump with one line per category, in the same field order as equals.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The opening line has no indent; each field line below starts with four spaces so the
        // block reads as nested.
        sb.append("class CategoryDetailsInformation {\n");

        // An empty list prints as [], and a null field prints as null through toIndentedString.
        sb.append("    rulesUnderPortCategory: ").append(toIndentedString(rulesUnderPortCategory)).append("\n");
        sb.append("    rulesUnderSwitchStatusCategory: ").append(toIndentedString(rulesUnderSwitchStatusCategory))
                .append("\n");
        sb.append("    rulesUnderFabricCategory: ").append(toIndentedString(rulesUnderFabricCategory)).append("\n");
        sb.append("    rulesUnderFruCategory: ").append(toIndentedString(rulesUnderFruCategory)).append("\n");
        sb.append("    rulesUnderSecurityCategory: ").append(toIndentedString(rulesUnderSecurityCategory))
                .append("\n");
        sb.append("    rulesUnderResourceCategory: ").append(toIndentedString(rulesUnderResourceCategory))
                .append("\n");
        sb.append("    rulesUnderTrafficOrFlowsCategory: ").append(toIndentedString(rulesUnderTrafficOrFlowsCategory))
                .append("\n");
        sb.append("    rulesUnderFpiCategory: ").append(toIndentedString(rulesUnderFpiCategory)).append("\n");
        // Later fields split the append chain over three lines, but the output format is the same
        // as for the earlier fields.
        sb.append("    rulesUnderExtensionTunnelCategory: ")
        .append(toIndentedString(rulesUnderExtensionTunnelCategory))
        .append("\n");
        sb.append("    rulesUnderExtensionGePortCategory: ")
        .append(toIndentedString(rulesUnderExtensionGePortCategory))
        .append("\n");
        sb.append("    rulesUnderBackendPortCategory: ")
        .append(toIndentedString(rulesUnderBackendPortCategory))
        .append("\n");
        sb.append("    rulesUnderIoLatencyCategory: ")
        .append(toIndentedString(rulesUnderIoLatencyCategory))
        .append("\n");
        sb.append("    rulesUnderIoPerformanceCategory: ")
        .append(toIndentedString(rulesUnderIoPerformanceCategory))
        .append("\n");
        sb.append("    rulesUnderIoSCSICategory: ")
        .append(toIndentedString(rulesUnderIoSCSICategory))
        .append("\n");
        sb.append("    rulesUnderAmpHealthCategory: ")
        .append(toIndentedString(rulesUnderAmpHealthCategory))
        .append("\n");
        // The closing brace ends the text without a trailing newline, so an enclosing object's
        // toIndentedString does not add a blank indented line.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Guards the null case explicitly, because calling toString on a null field would throw.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first, so a value printing as "a\nb" becomes "a\n    b" and
        // lines up under its field label when one model object is printed inside another.
        return o.toString().replace("\n", "\n    ");
    }

}
