package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Objects;

/**
 * A value range of a distribution widget (one bucket of the distribution).
 */
public class DistributionRangeBucket implements Serializable {
  private static final long serialVersionUID = 1L;

}
