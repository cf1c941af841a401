/*
 * Holds a topology as eleven separate lists: switches, switch ports, hosts, host adapters, host
 * ports, storages, storage adapters, storage ports, links, fabrics and collections. Jackson maps
 * each list to and from the JSON key of the same name. Every list starts empty, so an object built
 * in code, or read from JSON with a key missing, still has a list that the add...Item methods can
 * append to. Each list has a fluent replacer, an appender, a getter and a setter. equals, hashCode
 * and toString all walk the same eleven fields in the same order.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Instances are mutable and nothing here synchronizes access, so any list field may be reassigned
 * or grown at any time by whoever holds the object.
 */
public class TopologyData  {
  /**
   * The annotation fixes the JSON key as "switches", so renaming the Java field would not change
   * the wire format; the same holds for each field below.
   */
  @JsonProperty("switches")
  private List<SwitchEntityData> switches = new ArrayList<>();

  @JsonProperty("switchPorts")
  private List<SwitchPortEntityData> switchPorts = new ArrayList<>();

  @JsonProperty("hosts")
  private List<HostEntityData> hosts = new ArrayList<>();

  @JsonProperty("hostAdapters")
  private List<HostAdapterEntityData> hostAdapters = new ArrayList<>();

  @JsonProperty("hostPorts")
  private List<HostPortEntityData> hostPorts = new ArrayList<>();

  @JsonProperty("storages")
  private List<StorageEntityData> storages = new ArrayList<>();

  @JsonProperty("storageAdapters")
  private List<StorageAdapterEntityData> storageAdapters = new ArrayList<>();

  @JsonProperty("storagePorts")
  private List<StoragePortEntityData> storagePorts = new ArrayList<>();

  @JsonProperty("links")
  private List<LinkEntityData> links = new ArrayList<>();

  @JsonProperty("fabrics")
  private List<FabricEntityData> fabrics = new ArrayList<>();

  /**
   * Unlike the other fields, this list holds TopologyEntityData, and it is the last field
   * compared, hashed and printed.
   */
  @JsonProperty("collections")
  private List<TopologyEntityData> collections = new ArrayList<>();

  /**
   * Stores the given reference rather than a copy, so later changes the caller makes to that list
   * show up here. After a null argument, addSwitchesItem throws NullPointerException.
   */
  public TopologyData switches(List<SwitchEntityData> switches) {
    this.switches = switches;
    return this;
  }

  /**
   * Appends to whatever list is stored at the time and returns this for chaining. For example, new
   * TopologyData().addSwitchesItem(a).addSwitchesItem(b) leaves switches as [a, b]. It fails if
   * the stored list is null or does not support add.
   */
  public TopologyData addSwitchesItem(SwitchEntityData switchesItem) {
    this.switches.add(switchesItem);
    return this;
  }

  /**
   * Get switches
   * @return switches
   */
  @ApiModelProperty(value = "")
  public List<SwitchEntityData> getSwitches() {
    // Returns the stored list itself, not a copy, so adding to the result changes this object and
    // also its equals and hashCode.
    return switches;
  }

  /**
   * Has the same effect as switches(...) but returns nothing, so it cannot be chained.
   */
  public void setSwitches(List<SwitchEntityData> switches) {
    this.switches = switches;
  }

  public TopologyData switchPorts(List<SwitchPortEntityData> switchPorts) {
    this.switchPorts = switchPorts;
    return this;
  }

  public TopologyData addSwitchPortsItem(SwitchPortEntityData switchPortsItem) {
    this.switchPorts.add(switchPortsItem);
    return this;
  }

  /**
   * Get switchPorts
   * @return switchPorts
   */
  @ApiModelProperty(value = "")
  public List<SwitchPortEntityData> getSwitchPorts() {
    return switchPorts;
  }

  public void setSwitchPorts(List<SwitchPortEntityData> switchPorts) {
    this.switchPorts = switchPorts;
  }

  /**
   * Each remaining list repeats the four-method pattern shown for switches: replace by reference,
   * append, return the live list, and set by reference.
   */
  public TopologyData hosts(List<HostEntityData> hosts) {
    this.hosts = hosts;
    return this;
  }

  public TopologyData addHostsItem(HostEntityData hostsItem) {
    this.hosts.add(hostsItem);
    return this;
  }

  /**
   * Get hosts
   * @return hosts
   */
  @ApiModelProperty(value = "")
  public List<HostEntityData> getHosts() {
    return hosts;
  }

  public void setHosts(List<HostEntityData> hosts) {
    this.hosts = hosts;
  }

  public TopologyData hostAdapters(List<HostAdapterEntityData> hostAdapters) {
    this.hostAdapters = hostAdapters;
    return this;
  }

  public TopologyData addHostAdaptersItem(HostAdapterEntityData hostAdaptersItem) {
    this.hostAdapters.add(hostAdaptersItem);
    return this;
  }

  /**
   * Get hostAdapters
   * @return hostAdapters
   */
  @ApiModelProperty(value = "")
  public List<HostAdapterEntityData> getHostAdapters() {
    return hostAdapters;
  }

  public void setHostAdapters(List<HostAdapterEntityData> hostAdapters) {
    this.hostAdapters = hostAdapters;
  }

  public TopologyData hostPorts(List<HostPortEntityData> hostPorts) {
    this.hostPorts = hostPorts;
    return this;
  }

  public TopologyData addHostPortsItem(HostPortEntityData hostPortsItem) {
    this.hostPorts.add(hostPortsItem);
    return this;
  }

  /**
   * Get hostPorts
   * @return hostPorts
   */
  @ApiModelProperty(value = "")
  public List<HostPortEntityData> getHostPorts() {
    return hostPorts;
  }

  public void setHostPorts(List<HostPortEntityData> hostPorts) {
    this.hostPorts = hostPorts;
  }

  public TopologyData storages(List<StorageEntityData> storages) {
    this.storages = storages;
    return this;
  }

  public TopologyData addStoragesItem(StorageEntityData storagesItem) {
    this.storages.add(storagesItem);
    return this;
  }

  /**
   * Get storages
   * @return storages
   */
  @ApiModelProperty(value = "")
  public List<StorageEntityData> getStorages() {
    return storages;
  }

  public void setStorages(List<StorageEntityData> storages) {
    this.storages = storages;
  }

  public TopologyData storageAdapters(List<StorageAdapterEntityData> storageAdapters) {
    this.storageAdapters = storageAdapters;
    return this;
  }

  public TopologyData addStorageAdaptersItem(StorageAdapterEntityData storageAdaptersItem) {
    this.storageAdapters.add(storageAdaptersItem);
    return this;
  }

  /**
   * Get storageAdapters
   * @return storageAdapters
   */
  @ApiModelProperty(value = "")
  public List<StorageAdapterEntityData> getStorageAdapters() {
    return storageAdapters;
  }

  public void setStorageAdapters(List<StorageAdapterEntityData> storageAdapters) {
    this.storageAdapters = storageAdapters;
  }

  public TopologyData storagePorts(List<StoragePortEntityData> storagePorts) {
    this.storagePorts = storagePorts;
    return this;
  }

  public TopologyData addStoragePortsItem(StoragePortEntityData storagePortsItem) {
    this.storagePorts.add(storagePortsItem);
    return this;
  }

  /**
   * Get storagePorts
   * @return storagePorts
   */
  @ApiModelProperty(value = "")
  public List<StoragePortEntityData> getStoragePorts() {
    return storagePorts;
  }

  public void setStoragePorts(List<StoragePortEntityData> storagePorts) {
    this.storagePorts = storagePorts;
  }

  public TopologyData links(List<LinkEntityData> links) {
    this.links = links;
    return this;
  }

  public TopologyData addLinksItem(LinkEntityData linksItem) {
    this.links.add(linksItem);
    return this;
  }

  /**
   * Get links
   * @return links
   */
  @ApiModelProperty(value = "")
  public List<LinkEntityData> getLinks() {
    return links;
  }

  public void setLinks(List<LinkEntityData> links) {
    this.links = links;
  }

  public TopologyData fabrics(List<FabricEntityData> fabrics) {
    this.fabrics = fabrics;
    return this;
  }

  public TopologyData addFabricsItem(FabricEntityData fabricsItem) {
    this.fabrics.add(fabricsItem);
    return this;
  }

  /**
   * Get fabrics
   * @return fabrics
   */
  @ApiModelProperty(value = "")
  public List<FabricEntityData> getFabrics() {
    return fabrics;
  }

  public void setFabrics(List<FabricEntityData> fabrics) {
    this.fabrics = fabrics;
  }

  public TopologyData collections(List<TopologyEntityData> collections) {
    this.collections = collections;
    return this;
  }

  public TopologyData addCollectionsItem(TopologyEntityData collectionsItem) {
    this.collections.add(collectionsItem);
    return this;
  }

  /**
   * Get collections
   * @return collections
   */
  @ApiModelProperty(value = "")
  public List<TopologyEntityData> getCollections() {
    return collections;
  }

  public void setCollections(List<TopologyEntityData> collections) {
    this.collections = collections;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // A reference to the same object returns at once, before the eleven list comparisons.
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof means a subclass instance never equals a plain
    // TopologyData, even with identical lists.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopologyData topologyData = (TopologyData) o;
    // Objects.equals counts two null fields as equal and otherwise uses List.equals, which
    // compares elements by position. So [a, b] and [b, a] make two objects unequal.
    return Objects.equals(this.switches, topologyData.switches) &&
        Objects.equals(this.switchPorts, topologyData.switchPorts) &&
        Objects.equals(this.hosts, topologyData.hosts) &&
        Objects.equals(this.hostAdapters, topologyData.hostAdapters) &&
        Objects.equals(this.hostPorts, topologyData.hostPorts) &&
        Objects.equals(this.storages, topologyData.storages) &&
        Objects.equals(this.storageAdapters, topologyData.storageAdapters) &&
        Objects.equals(this.storagePorts, topologyData.storagePorts) &&
        Objects.equals(this.links, topologyData.links) &&
        Objects.equals(this.fabrics, topologyData.fabrics) &&
        Objects.equals(this.collections, topologyData.collections);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects give equal hashes. Because
    // the lists are mutable, changing one while the object sits in a HashSet or serves as a
    // HashMap key changes its hash.
    return Objects.hash(switches, switchPorts, hosts, hostAdapters, hostPorts, storages, storageAdapters, storagePorts, links, fabrics, collections);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Output has the form "class TopologyData {", then one four-space-indented "name: value" line
    // per field, then a closing brace.
    sb.append("class TopologyData {\n");
    
    sb.append("    switches: ").append(toIndentedString(switches)).append("\n");
    sb.append("    switchPorts: ").append(toIndentedString(switchPorts)).append("\n");
    sb.append("    hosts: ").append(toIndentedString(hosts)).append("\n");
    sb.append("    hostAdapters: ").append(toIndentedString(hostAdapters)).append("\n");
    sb.append("    hostPorts: ").append(toIndentedString(hostPorts)).append("\n");
    sb.append("    storages: ").append(toIndentedString(storages)).append("\n");
    sb.append("    storageAdapters: ").append(toIndentedString(storageAdapters)).append("\n");
    sb.append("    storagePorts: ").append(toIndentedString(storagePorts)).append("\n");
    sb.append("    links: ").append(toIndentedString(links)).append("\n");
    sb.append("    fabrics: ").append(toIndentedString(fabrics)).append("\n");
    sb.append("    collections: ").append(toIndentedString(collections)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field, possible after a setter received null, prints as the word null instead of
    // throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces. For example, "[x\ny]" becomes "[x\n
    // y]", so nested multi-line output stays under its field label. The first line needs no indent
    // because it follows the label.
    return o.toString().replace("\n", "\n    ");
  }
}
