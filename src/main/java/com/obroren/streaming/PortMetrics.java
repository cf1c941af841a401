package com.obroren.streaming;

import java.io.IOException;

import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.SpecificData;

@org.apache.avro.specific.AvroGenerated
public class PortMetrics extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Tied to the Java serialization form of this class. Keep it unchanged unless that form is meant
   * to break.
   */
  private static final long serialVersionUID = 1917045927395403280L;
  /**
   * Field order in this schema fixes the binary layout and the index each field has in get, put,
   * fields() and fieldSetFlags(). Reordering, inserting or retyping a field changes all of these
   * together and breaks reading of bytes written before. No field declares a default, and none is
   * a union with null.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"PortMetrics\",\"namespace\":\"com.obroren.streaming\",\"fields\":[{\"name\":\"switch_wwn\",\"type\":\"string\"},{\"name\":\"port_wwn\",\"type\":\"string\"},{\"name\":\"stats_time\",\"type\":\"long\"},{\"name\":\"port_number\",\"type\":\"string\"},{\"name\":\"out_frames\",\"type\":\"long\"},{\"name\":\"in_frames\",\"type\":\"long\"},{\"name\":\"out_octets\",\"type\":\"long\"},{\"name\":\"in_octets\",\"type\":\"long\"},{\"name\":\"in_crc_errors\",\"type\":\"long\"},{\"name\":\"link_failures\",\"type\":\"long\"},{\"name\":\"loss_of_signal\",\"type\":\"long\"},{\"name\":\"loss_of_sync\",\"type\":\"long\"},{\"name\":\"invalid_transmission_words\",\"type\":\"long\"},{\"name\":\"primitive_sequence_protocol_error\",\"type\":\"long\"},{\"name\":\"class3_discards\",\"type\":\"long\"},{\"name\":\"class3_discards_other\",\"type\":\"long\"},{\"name\":\"class3_in_discards\",\"type\":\"long\"},{\"name\":\"class3_out_discards\",\"type\":\"long\"},{\"name\":\"class3_out_unreachable\",\"type\":\"long\"},{\"name\":\"pcs_error\",\"type\":\"long\"},{\"name\":\"fec_corrected\",\"type\":\"long\"},{\"name\":\"fec_uncorrected\",\"type\":\"long\"},{\"name\":\"bb_credit_zero\",\"type\":\"long\"},{\"name\":\"invalid_ordered_sets\",\"type\":\"long\"},{\"name\":\"frames_too_long\",\"type\":\"long\"},{\"name\":\"truncated_frames\",\"type\":\"long\"},{\"name\":\"out_encoded_err\",\"type\":\"long\"},{\"name\":\"in_encoded_err\",\"type\":\"long\"},{\"name\":\"crc_bad_eof\",\"type\":\"long\"},{\"name\":\"rx_link_reset\",\"type\":\"long\"},{\"name\":\"tx_link_reset\",\"type\":\"long\"},{\"name\":\"bad_eof\",\"type\":\"long\"},{\"name\":\"single_credit_loss\",\"type\":\"long\"},{\"name\":\"multi_credit_loss\",\"type\":\"long\"},{\"name\":\"other_credit_loss\",\"type\":\"long\"},{\"name\":\"txq_latency\",\"type\":\"int\"},{\"name\":\"congestion_state\",\"type\":\"int\"},{\"name\":\"congestion_time\",\"type\":\"long\"},{\"name\":\"sfp_temperature\",\"type\":\"int\"},{\"name\":\"sfp_current\",\"type\":\"float\"},{\"name\":\"sfp_volt\",\"type\":\"float\"},{\"name\":\"sfp_rx_power\",\"type\":\"float\"},{\"name\":\"sfp_tx_power\",\"type\":\"float\"}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }

  /**
   * Shared by the encoder, decoder, writer and reader below, so they all resolve this class the
   * same way.
   */
  private static SpecificData MODEL$ = new SpecificData();

  /**
   * Writes single-object messages: a header with the schema fingerprint, then the record body. A
   * plain Avro binary reader cannot read these bytes without skipping that header.
   */
  private static final BinaryMessageEncoder<PortMetrics> ENCODER =
      new BinaryMessageEncoder<PortMetrics>(MODEL$, SCHEMA$);

  /**
   * Accepts only messages whose fingerprint matches SCHEMA$. Use createDecoder with a SchemaStore
   * to read messages written with other schema versions.
   */
  private static final BinaryMessageDecoder<PortMetrics> DECODER =
      new BinaryMessageDecoder<PortMetrics>(MODEL$, SCHEMA$);

  /**
   * Return the BinaryMessageDecoder instance used by this class.
   * @return the message decoder used by this class
   */
  public static BinaryMessageDecoder<PortMetrics> getDecoder() {
    // Returns one shared instance for every caller instead of a new decoder per call.
    return DECODER;
  }

  /**
   * Create a new BinaryMessageDecoder instance for this class that uses the specified {@link SchemaStore}.
   * @param resolver a {@link SchemaStore} used to find schemas by fingerprint
   * @return a BinaryMessageDecoder instance for this class backed by the given SchemaStore
   */
  public static BinaryMessageDecoder<PortMetrics> createDecoder(SchemaStore resolver) {
    // The resolver is consulted for fingerprints that do not match SCHEMA$, so records written
    // under another registered schema can be resolved into this class.
    return new BinaryMessageDecoder<PortMetrics>(MODEL$, SCHEMA$, resolver);
  }

  /**
   * Serializes this PortMetrics to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws IOException if this instance could not be serialized
   */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Fails with an exception if a string field is still null, because the schema's string fields
    // do not allow null.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a PortMetrics from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a PortMetrics instance decoded from the given buffer
   * @throws IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static PortMetrics fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Throws if the buffer's header is missing or names an unknown schema fingerprint.
    return DECODER.decode(b);
  }

  /**
   * String fields are typed as CharSequence. After decoding, the value may be an Avro Utf8 rather
   * than a String, so compare through toString() rather than with equals against a String.
   */
  @Deprecated public java.lang.CharSequence switch_wwn;
  @Deprecated public java.lang.CharSequence port_wwn;
  /**
   * Numeric fields are Java primitives, so a record can never hold null for them; an unset value
   * reads as 0.
   */
  @Deprecated public long stats_time;
  @Deprecated public java.lang.CharSequence port_number;
  @Deprecated public long out_frames;
  @Deprecated public long in_frames;
  @Deprecated public long out_octets;
  @Deprecated public long in_octets;
  @Deprecated public long in_crc_errors;
  @Deprecated public long link_failures;
  @Deprecated public long loss_of_signal;
  @Deprecated public long loss_of_sync;
  @Deprecated public long invalid_transmission_words;
  @Deprecated public long primitive_sequence_protocol_error;
  @Deprecated public long class3_discards;
  @Deprecated public long class3_discards_other;
  @Deprecated public long class3_in_discards;
  @Deprecated public long class3_out_discards;
  @Deprecated public long class3_out_unreachable;
  @Deprecated public long pcs_error;
  @Deprecated public long fec_corrected;
  @Deprecated public long fec_uncorrected;
  @Deprecated public long bb_credit_zero;
  @Deprecated public long invalid_ordered_sets;
  @Deprecated public long frames_too_long;
  @Deprecated public long truncated_frames;
  @Deprecated public long out_encoded_err;
  @Deprecated public long in_encoded_err;
  @Deprecated public long crc_bad_eof;
  @Deprecated public long rx_link_reset;
  @Deprecated public long tx_link_reset;
  @Deprecated public long bad_eof;
  @Deprecated public long single_credit_loss;
  @Deprecated public long multi_credit_loss;
  @Deprecated public long other_credit_loss;
  @Deprecated public int txq_latency;
  @Deprecated public int congestion_state;
  @Deprecated public long congestion_time;
  @Deprecated public int sfp_temperature;
  @Deprecated public float sfp_current;
  @Deprecated public float sfp_volt;
  @Deprecated public float sfp_rx_power;
  @Deprecated public float sfp_tx_power;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public PortMetrics() {}

  /**
   * All-args constructor.
   * @param switch_wwn The new value for switch_wwn
   * @param port_wwn The new value for port_wwn
   * @param stats_time The new value for stats_time
   * @param port_number The new value for port_number
   * @param out_frames The new value for out_frames
   * @param in_frames The new value for in_frames
   * @param out_octets The new value for out_octets
   * @param in_octets The new value for in_octets
   * @param in_crc_errors The new value for in_crc_errors
   * @param link_failures The new value for link_failures
   * @param loss_of_signal The new value for loss_of_signal
   * @param loss_of_sync The new value for loss_of_sync
   * @param invalid_transmission_words The new value for invalid_transmission_words
   * @param primitive_sequence_protocol_error The new value for primitive_sequence_protocol_error
   * @param class3_discards The new value for class3_discards
   * @param class3_discards_other The new value for class3_discards_other
   * @param class3_in_discards The new value for class3_in_discards
   * @param class3_out_discards The new value for class3_out_discards
   * @param class3_out_unreachable The new value for class3_out_unreachable
   * @param pcs_error The new value for pcs_error
   * @param fec_corrected The new value for fec_corrected
   * @param fec_uncorrected The new value for fec_uncorrected
   * @param bb_credit_zero The new value for bb_credit_zero
   * @param invalid_ordered_sets The new value for invalid_ordered_sets
   * @param frames_too_long The new value for frames_too_long
   * @param truncated_frames The new value for truncated_frames
   * @param out_encoded_err The new value for out_encoded_err
   * @param in_encoded_err The new value for in_encoded_err
   * @param crc_bad_eof The new value for crc_bad_eof
   * @param rx_link_reset The new value for rx_link_reset
   * @param tx_link_reset The new value for tx_link_reset
   * @param bad_eof The new value for bad_eof
   * @param single_credit_loss The new value for single_credit_loss
   * @param multi_credit_loss The new value for multi_credit_loss
   * @param other_credit_loss The new value for other_credit_loss
   * @param txq_latency The new value for txq_latency
   * @param congestion_state The new value for congestion_state
   * @param congestion_time The new value for congestion_time
   * @param sfp_temperature The new value for sfp_temperature
   * @param sfp_current The new value for sfp_current
   * @param sfp_volt The new value for sfp_volt
   * @param sfp_rx_power The new value for sfp_rx_power
   * @param sfp_tx_power The new value for sfp_tx_power
   */
  public PortMetrics(java.lang.CharSequence switch_wwn, java.lang.CharSequence port_wwn, java.lang.Long stats_time, java.lang.CharSequence port_number, java.lang.Long out_frames, java.lang.Long in_frames, java.lang.Long out_octets, java.lang.Long in_octets, java.lang.Long in_crc_errors, java.lang.Long link_failures, java.lang.Long loss_of_signal, java.lang.Long loss_of_sync, java.lang.Long invalid_transmission_words, java.lang.Long primitive_sequence_protocol_error, java.lang.Long class3_discards, java.lang.Long class3_discards_other, java.lang.Long class3_in_discards, java.lang.Long class3_out_discards, java.lang.Long class3_out_unreachable, java.lang.Long pcs_error, java.lang.Long fec_corrected, java.lang.Long fec_uncorrected, java.lang.Long bb_credit_zero, java.lang.Long invalid_ordered_sets, java.lang.Long frames_too_long, java.lang.Long truncated_frames, java.lang.Long out_encoded_err, java.lang.Long in_encoded_err, java.lang.Long crc_bad_eof, java.lang.Long rx_link_reset, java.lang.Long tx_link_reset, java.lang.Long bad_eof, java.lang.Long single_credit_loss, java.lang.Long multi_credit_loss, java.lang.Long other_credit_loss, java.lang.Integer txq_latency, java.lang.Integer congestion_state, java.lang.Long congestion_time, java.lang.Integer sfp_temperature, java.lang.Float sfp_current, java.lang.Float sfp_volt, java.lang.Float sfp_rx_power, java.lang.Float sfp_tx_power) {
    // Each boxed argument below is unboxed into a primitive field, so passing null for any numeric
    // argument throws NullPointerException. Null string arguments are accepted here but fail later
    // at encoding.
    this.switch_wwn = switch_wwn;
    this.port_wwn = port_wwn;
    this.stats_time = stats_time;
    this.port_number = port_number;
    this.out_frames = out_frames;
    this.in_frames = in_frames;
    this.out_octets = out_octets;
    this.in_octets = in_octets;
    this.in_crc_errors = in_crc_errors;
    this.link_failures = link_failures;
    this.loss_of_signal = loss_of_signal;
    this.loss_of_sync = loss_of_sync;
    this.invalid_transmission_words = invalid_transmission_words;
    this.primitive_sequence_protocol_error = primitive_sequence_protocol_error;
    this.class3_discards = class3_discards;
    this.class3_discards_other = class3_discards_other;
    this.class3_in_discards = class3_in_discards;
    this.class3_out_discards = class3_out_discards;
    this.class3_out_unreachable = class3_out_unreachable;
    this.pcs_error = pcs_error;
    this.fec_corrected = fec_corrected;
    this.fec_uncorrected = fec_uncorrected;
    this.bb_credit_zero = bb_credit_zero;
    this.invalid_ordered_sets = invalid_ordered_sets;
    this.frames_too_long = frames_too_long;
    this.truncated_frames = truncated_frames;
    this.out_encoded_err = out_encoded_err;
    this.in_encoded_err = in_encoded_err;
    this.crc_bad_eof = crc_bad_eof;
    this.rx_link_reset = rx_link_reset;
    this.tx_link_reset = tx_link_reset;
    this.bad_eof = bad_eof;
    this.single_credit_loss = single_credit_loss;
    this.multi_credit_loss = multi_credit_loss;
    this.other_credit_loss = other_credit_loss;
    this.txq_latency = txq_latency;
    this.congestion_state = congestion_state;
    this.congestion_time = congestion_time;
    this.sfp_temperature = sfp_temperature;
    this.sfp_current = sfp_current;
    this.sfp_volt = sfp_volt;
    this.sfp_rx_power = sfp_rx_power;
    this.sfp_tx_power = sfp_tx_power;
  }

  /**
   * Returns the same static schema for every instance.
   */
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call.
  public java.lang.Object get(int field$) {
    // Case numbers must match the schema's field positions. The binary writer reads fields by
    // these indices, so this switch, put and the schema must change together.
    switch (field$) {
    case 0: return switch_wwn;
    case 1: return port_wwn;
    case 2: return stats_time;
    case 3: return port_number;
    case 4: return out_frames;
    case 5: return in_frames;
    case 6: return out_octets;
    case 7: return in_octets;
    case 8: return in_crc_errors;
    case 9: return link_failures;
    case 10: return loss_of_signal;
    case 11: return loss_of_sync;
    case 12: return invalid_transmission_words;
    case 13: return primitive_sequence_protocol_error;
    case 14: return class3_discards;
    case 15: return class3_discards_other;
    case 16: return class3_in_discards;
    case 17: return class3_out_discards;
    case 18: return class3_out_unreachable;
    case 19: return pcs_error;
    case 20: return fec_corrected;
    case 21: return fec_uncorrected;
    case 22: return bb_credit_zero;
    case 23: return invalid_ordered_sets;
    case 24: return frames_too_long;
    case 25: return truncated_frames;
    case 26: return out_encoded_err;
    case 27: return in_encoded_err;
    case 28: return crc_bad_eof;
    case 29: return rx_link_reset;
    case 30: return tx_link_reset;
    case 31: return bad_eof;
    case 32: return single_credit_loss;
    case 33: return multi_credit_loss;
    case 34: return other_credit_loss;
    case 35: return txq_latency;
    case 36: return congestion_state;
    case 37: return congestion_time;
    case 38: return sfp_temperature;
    case 39: return sfp_current;
    case 40: return sfp_volt;
    case 41: return sfp_rx_power;
    case 42: return sfp_tx_power;
    // Any index outside 0 to 42 means a schema and class that disagree.
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  // Used by DatumReader.  Applications should not call.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    // The casts unbox into primitives: a null value for a numeric field throws
    // NullPointerException, and a value of the wrong boxed type throws ClassCastException.
    switch (field$) {
    case 0: switch_wwn = (java.lang.CharSequence)value$; break;
    case 1: port_wwn = (java.lang.CharSequence)value$; break;
    // Expects exactly a Long; an Integer here throws ClassCastException even though its value
    // would fit.
    case 2: stats_time = (java.lang.Long)value$; break;
    case 3: port_number = (java.lang.CharSequence)value$; break;
    case 4: out_frames = (java.lang.Long)value$; break;
    case 5: in_frames = (java.lang.Long)value$; break;
    case 6: out_octets = (java.lang.Long)value$; break;
    case 7: in_octets = (java.lang.Long)value$; break;
    case 8: in_crc_errors = (java.lang.Long)value$; break;
    case 9: link_failures = (java.lang.Long)value$; break;
    case 10: loss_of_signal = (java.lang.Long)value$; break;
    case 11: loss_of_sync = (java.lang.Long)value$; break;
    case 12: invalid_transmission_words = (java.lang.Long)value$; break;
    case 13: primitive_sequence_protocol_error = (java.lang.Long)value$; break;
    case 14: class3_discards = (java.lang.Long)value$; break;
    case 15: class3_discards_other = (java.lang.Long)value$; break;
    case 16: class3_in_discards = (java.lang.Long)value$; break;
    case 17: class3_out_discards = (java.lang.Long)value$; break;
    case 18: class3_out_unreachable = (java.lang.Long)value$; break;
    case 19: pcs_error = (java.lang.Long)value$; break;
    case 20: fec_corrected = (java.lang.Long)value$; break;
    case 21: fec_uncorrected = (java.lang.Long)value$; break;
    case 22: bb_credit_zero = (java.lang.Long)value$; break;
    case 23: invalid_ordered_sets = (java.lang.Long)value$; break;
    case 24: frames_too_long = (java.lang.Long)value$; break;
    case 25: truncated_frames = (java.lang.Long)value$; break;
    case 26: out_encoded_err = (java.lang.Long)value$; break;
    case 27: in_encoded_err = (java.lang.Long)value$; break;
    case 28: crc_bad_eof = (java.lang.Long)value$; break;
    case 29: rx_link_reset = (java.lang.Long)value$; break;
    case 30: tx_link_reset = (java.lang.Long)value$; break;
    case 31: bad_eof = (java.lang.Long)value$; break;
    case 32: single_credit_loss = (java.lang.Long)value$; break;
    case 33: multi_credit_loss = (java.lang.Long)value$; break;
    case 34: other_credit_loss = (java.lang.Long)value$; break;
    // int schema fields must be given as Integer, not Long.
    case 35: txq_latency = (java.lang.Integer)value$; break;
    case 36: congestion_state = (java.lang.Integer)value$; break;
    case 37: congestion_time = (java.lang.Long)value$; break;
    case 38: sfp_temperature = (java.lang.Integer)value$; break;
    // float schema fields must be given as Float, not Double.
    case 39: sfp_current = (java.lang.Float)value$; break;
    case 40: sfp_volt = (java.lang.Float)value$; break;
    case 41: sfp_rx_power = (java.lang.Float)value$; break;
    case 42: sfp_tx_power = (java.lang.Float)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'switch_wwn' field.
   * @return The value of the 'switch_wwn' field.
   */
  public java.lang.CharSequence getSwitchWwn() {
    // May return a Utf8 instance after decoding, not a String.
    return switch_wwn;
  }


  /**
   * Sets the value of the 'switch_wwn' field.
   * @param value the value to set.
   */
  public void setSwitchWwn(java.lang.CharSequence value) {
    // No validation is done here; a null set now only fails when the record is encoded.
    this.switch_wwn = value;
  }

  /**
   * Gets the value of the 'port_wwn' field.
   * @return The value of the 'port_wwn' field.
   */
  public java.lang.CharSequence getPortWwn() {
    return port_wwn;
  }


  /**
   * Sets the value of the 'port_wwn' field.
   * @param value the value to set.
   */
  public void setPortWwn(java.lang.CharSequence value) {
    this.port_wwn = value;
  }

  /**
   * Gets the value of the 'stats_time' field.
   * @return The value of the 'stats_time' field.
   */
  public java.lang.Long getStatsTime() {
    // Boxes the primitive field, so this never returns null.
    return stats_time;
  }


  /**
   * Sets the value of the 'stats_time' field.
   * @param value the value to set.
   */
  public void setStatsTime(java.lang.Long value) {
    // Unboxes the argument; passing null throws NullPointerException.
    this.stats_time = value;
  }

  /**
   * Gets the value of the 'port_number' field.
   * @return The value of the 'port_number' field.
   */
  public java.lang.CharSequence getPortNumber() {
    return port_number;
  }


  /**
   * Sets the value of the 'port_number' field.
   * @param value the value to set.
   */
  public void setPortNumber(java.lang.CharSequence value) {
    this.port_number = value;
  }

  /**
   * Gets the value of the 'out_frames' field.
   * @return The value of the 'out_frames' field.
   */
  public java.lang.Long getOutFrames() {
    return out_frames;
  }


  /**
   * Sets the value of the 'out_frames' field.
   * @param value the value to set.
   */
  public void setOutFrames(java.lang.Long value) {
    this.out_frames = value;
  }

  /**
   * Gets the value of the 'in_frames' field.
   * @return The value of the 'in_frames' field.
   */
  public java.lang.Long getInFrames() {
    return in_frames;
  }


  /**
   * Sets the value of the 'in_frames' field.
   * @param value the value to set.
   */
  public void setInFrames(java.lang.Long value) {
    this.in_frames = value;
  }

  /**
   * Gets the value of the 'out_octets' field.
   * @return The value of the 'out_octets' field.
   */
  public java.lang.Long getOutOctets() {
    return out_octets;
  }


  /**
   * Sets the value of the 'out_octets' field.
   * @param value the value to set.
   */
  public void setOutOctets(java.lang.Long value) {
    this.out_octets = value;
  }

  /**
   * Gets the value of the 'in_octets' field.
   * @return The value of the 'in_octets' field.
   */
  public java.lang.Long getInOctets() {
    return in_octets;
  }


  /**
   * Sets the value of the 'in_octets' field.
   * @param value the value to set.
   */
  public void setInOctets(java.lang.Long value) {
    this.in_octets = value;
  }

  /**
   * Gets the value of the 'in_crc_errors' field.
   * @return The value of the 'in_crc_errors' field.
   */
  public java.lang.Long getInCrcErrors() {
    return in_crc_errors;
  }


  /**
   * Sets the value of the 'in_crc_errors' field.
   * @param value the value to set.
   */
  public void setInCrcErrors(java.lang.Long value) {
    this.in_crc_errors = value;
  }

  /**
   * Gets the value of the 'link_failures' field.
   * @return The value of the 'link_failures' field.
   */
  public java.lang.Long getLinkFailures() {
    return link_failures;
  }


  /**
   * Sets the value of the 'link_failures' field.
   * @param value the value to set.
   */
  public void setLinkFailures(java.lang.Long value) {
    this.link_failures = value;
  }

  /**
   * Gets the value of the 'loss_of_signal' field.
   * @return The value of the 'loss_of_signal' field.
   */
  public java.lang.Long getLossOfSignal() {
    return loss_of_signal;
  }


  /**
   * Sets the value of the 'loss_of_signal' field.
   * @param value the value to set.
   */
  public void setLossOfSignal(java.lang.Long value) {
    this.loss_of_signal = value;
  }

  /**
   * Gets the value of the 'loss_of_sync' field.
   * @return The value of the 'loss_of_sync' field.
   */
  public java.lang.Long getLossOfSync() {
    return loss_of_sync;
  }


  /**
   * Sets the value of the 'loss_of_sync' field.
   * @param value the value to set.
   */
  public void setLossOfSync(java.lang.Long value) {
    this.loss_of_sync = value;
  }

  /**
   * Gets the value of the 'invalid_transmission_words' field.
   * @return The value of the 'invalid_transmission_words' field.
   */
  public java.lang.Long getInvalidTransmissionWords() {
    return invalid_transmission_words;
  }


  /**
   * Sets the value of the 'invalid_transmission_words' field.
   * @param value the value to set.
   */
  public void setInvalidTransmissionWords(java.lang.Long value) {
    this.invalid_transmission_words = value;
  }

  /**
   * Gets the value of the 'primitive_sequence_protocol_error' field.
   * @return The value of the 'primitive_sequence_protocol_error' field.
   */
  public java.lang.Long getPrimitiveSequenceProtocolError() {
    return primitive_sequence_protocol_error;
  }


  /**
   * Sets the value of the 'primitive_sequence_protocol_error' field.
   * @param value the value to set.
   */
  public void setPrimitiveSequenceProtocolError(java.lang.Long value) {
    this.primitive_sequence_protocol_error = value;
  }

  /**
   * Gets the value of the 'class3_discards' field.
   * @return The value of the 'class3_discards' field.
   */
  public java.lang.Long getClass3Discards() {
    return class3_discards;
  }


  /**
   * Sets the value of the 'class3_discards' field.
   * @param value the value to set.
   */
  public void setClass3Discards(java.lang.Long value) {
    this.class3_discards = value;
  }

  /**
   * Gets the value of the 'class3_discards_other' field.
   * @return The value of the 'class3_discards_other' field.
   */
  public java.lang.Long getClass3DiscardsOther() {
    return class3_discards_other;
  }


  /**
   * Sets the value of the 'class3_discards_other' field.
   * @param value the value to set.
   */
  public void setClass3DiscardsOther(java.lang.Long value) {
    this.class3_discards_other = value;
  }

  /**
   * Gets the value of the 'class3_in_discards' field.
   * @return The value of the 'class3_in_discards' field.
   */
  public java.lang.Long getClass3InDiscards() {
    return class3_in_discards;
  }


  /**
   * Sets the value of the 'class3_in_discards' field.
   * @param value the value to set.
   */
  public void setClass3InDiscards(java.lang.Long value) {
    this.class3_in_discards = value;
  }

  /**
   * Gets the value of the 'class3_out_discards' field.
   * @return The value of the 'class3_out_discards' field.
   */
  public java.lang.Long getClass3OutDiscards() {
    return class3_out_discards;
  }


  /**
   * Sets the value of the 'class3_out_discards' field.
   * @param value the value to set.
   */
  public void setClass3OutDiscards(java.lang.Long value) {
    this.class3_out_discards = value;
  }

  /**
   * Gets the value of the 'class3_out_unreachable' field.
   * @return The value of the 'class3_out_unreachable' field.
   */
  public java.lang.Long getClass3OutUnreachable() {
    return class3_out_unreachable;
  }


  /**
   * Sets the value of the 'class3_out_unreachable' field.
   * @param value the value to set.
   */
  public void setClass3OutUnreachable(java.lang.Long value) {
    this.class3_out_unreachable = value;
  }

  /**
   * Gets the value of the 'pcs_error' field.
   * @return The value of the 'pcs_error' field.
   */
  public java.lang.Long getPcsError() {
    return pcs_error;
  }


  /**
   * Sets the value of the 'pcs_error' field.
   * @param value the value to set.
   */
  public void setPcsError(java.lang.Long value) {
    this.pcs_error = value;
  }

  /**
   * Gets the value of the 'fec_corrected' field.
   * @return The value of the 'fec_corrected' field.
   */
  public java.lang.Long getFecCorrected() {
    return fec_corrected;
  }


  /**
   * Sets the value of the 'fec_corrected' field.
   * @param value the value to set.
   */
  public void setFecCorrected(java.lang.Long value) {
    this.fec_corrected = value;
  }

  /**
   * Gets the value of the 'fec_uncorrected' field.
   * @return The value of the 'fec_uncorrected' field.
   */
  public java.lang.Long getFecUncorrected() {
    return fec_uncorrected;
  }


  /**
   * Sets the value of the 'fec_uncorrected' field.
   * @param value the value to set.
   */
  public void setFecUncorrected(java.lang.Long value) {
    this.fec_uncorrected = value;
  }

  /**
   * Gets the value of the 'bb_credit_zero' field.
   * @return The value of the 'bb_credit_zero' field.
   */
  public java.lang.Long getBbCreditZero() {
    return bb_credit_zero;
  }


  /**
   * Sets the value of the 'bb_credit_zero' field.
   * @param value the value to set.
   */
  public void setBbCreditZero(java.lang.Long value) {
    this.bb_credit_zero = value;
  }

  /**
   * Gets the value of the 'invalid_ordered_sets' field.
   * @return The value of the 'invalid_ordered_sets' field.
   */
  public java.lang.Long getInvalidOrderedSets() {
    return invalid_ordered_sets;
  }


  /**
   * Sets the value of the 'invalid_ordered_sets' field.
   * @param value the value to set.
   */
  public void setInvalidOrderedSets(java.lang.Long value) {
    this.invalid_ordered_sets = value;
  }

  /**
   * Gets the value of the 'frames_too_long' field.
   * @return The value of the 'frames_too_long' field.
   */
  public java.lang.Long getFramesTooLong() {
    return frames_too_long;
  }


  /**
   * Sets the value of the 'frames_too_long' field.
   * @param value the value to set.
   */
  public void setFramesTooLong(java.lang.Long value) {
    this.frames_too_long = value;
  }

  /**
   * Gets the value of the 'truncated_frames' field.
   * @return The value of the 'truncated_frames' field.
   */
  public java.lang.Long getTruncatedFrames() {
    return truncated_frames;
  }


  /**
   * Sets the value of the 'truncated_frames' field.
   * @param value the value to set.
   */
  public void setTruncatedFrames(java.lang.Long value) {
    this.truncated_frames = value;
  }

  /**
   * Gets the value of the 'out_encoded_err' field.
   * @return The value of the 'out_encoded_err' field.
   */
  public java.lang.Long getOutEncodedErr() {
    return out_encoded_err;
  }


  /**
   * Sets the value of the 'out_encoded_err' field.
   * @param value the value to set.
   */
  public void setOutEncodedErr(java.lang.Long value) {
    this.out_encoded_err = value;
  }

  /**
   * Gets the value of the 'in_encoded_err' field.
   * @return The value of the 'in_encoded_err' field.
   */
  public java.lang.Long getInEncodedErr() {
    return in_encoded_err;
  }


  /**
   * Sets the value of the 'in_encoded_err' field.
   * @param value the value to set.
   */
  public void setInEncodedErr(java.lang.Long value) {
    this.in_encoded_err = value;
  }

  /**
   * Gets the value of the 'crc_bad_eof' field.
   * @return The value of the 'crc_bad_eof' field.
   */
  public java.lang.Long getCrcBadEof() {
    return crc_bad_eof;
  }


  /**
   * Sets the value of the 'crc_bad_eof' field.
   * @param value the value to set.
   */
  public void setCrcBadEof(java.lang.Long value) {
    this.crc_bad_eof = value;
  }

  /**
   * Gets the value of the 'rx_link_reset' field.
   * @return The value of the 'rx_link_reset' field.
   */
  public java.lang.Long getRxLinkReset() {
    return rx_link_reset;
  }


  /**
   * Sets the value of the 'rx_link_reset' field.
   * @param value the value to set.
   */
  public void setRxLinkReset(java.lang.Long value) {
    this.rx_link_reset = value;
  }

  /**
   * Gets the value of the 'tx_link_reset' field.
   * @return The value of the 'tx_link_reset' field.
   */
  public java.lang.Long getTxLinkReset() {
    return tx_link_reset;
  }


  /**
   * Sets the value of the 'tx_link_reset' field.
   * @param value the value to set.
   */
  public void setTxLinkReset(java.lang.Long value) {
    this.tx_link_reset = value;
  }

  /**
   * Gets the value of the 'bad_eof' field.
   * @return The value of the 'bad_eof' field.
   */
  public java.lang.Long getBadEof() {
    return bad_eof;
  }


  /**
   * Sets the value of the 'bad_eof' field.
   * @param value the value to set.
   */
  public void setBadEof(java.lang.Long value) {
    this.bad_eof = value;
  }

  /**
   * Gets the value of the 'single_credit_loss' field.
   * @return The value of the 'single_credit_loss' field.
   */
  public java.lang.Long getSingleCreditLoss() {
    return single_credit_loss;
  }


  /**
   * Sets the value of the 'single_credit_loss' field.
   * @param value the value to set.
   */
  public void setSingleCreditLoss(java.lang.Long value) {
    this.single_credit_loss = value;
  }

  /**
   * Gets the value of the 'multi_credit_loss' field.
   * @return The value of the 'multi_credit_loss' field.
   */
  public java.lang.Long getMultiCreditLoss() {
    return multi_credit_loss;
  }


  /**
   * Sets the value of the 'multi_credit_loss' field.
   * @param value the value to set.
   */
  public void setMultiCreditLoss(java.lang.Long value) {
    this.multi_credit_loss = value;
  }

  /**
   * Gets the value of the 'other_credit_loss' field.
   * @return The value of the 'other_credit_loss' field.
   */
  public java.lang.Long getOtherCreditLoss() {
    return other_credit_loss;
  }


  /**
   * Sets the value of the 'other_credit_loss' field.
   * @param value the value to set.
   */
  public void setOtherCreditLoss(java.lang.Long value) {
    this.other_credit_loss = value;
  }

  /**
   * Gets the value of the 'txq_latency' field.
   * @return The value of the 'txq_latency' field.
   */
  public java.lang.Integer getTxqLatency() {
    return txq_latency;
  }


  /**
   * Sets the value of the 'txq_latency' field.
   * @param value the value to set.
   */
  public void setTxqLatency(java.lang.Integer value) {
    this.txq_latency = value;
  }

  /**
   * Gets the value of the 'congestion_state' field.
   * @return The value of the 'congestion_state' field.
   */
  public java.lang.Integer getCongestionState() {
    return congestion_state;
  }


  /**
   * Sets the value of the 'congestion_state' field.
   * @param value the value to set.
   */
  public void setCongestionState(java.lang.Integer value) {
    this.congestion_state = value;
  }

  /**
   * Gets the value of the 'congestion_time' field.
   * @return The value of the 'congestion_time' field.
   */
  public java.lang.Long getCongestionTime() {
    return congestion_time;
  }


  /**
   * Sets the value of the 'congestion_time' field.
   * @param value the value to set.
   */
  public void setCongestionTime(java.lang.Long value) {
    this.congestion_time = value;
  }

  /**
   * Gets the value of the 'sfp_temperature' field.
   * @return The value of the 'sfp_temperature' field.
   */
  public java.lang.Integer getSfpTemperature() {
    return sfp_temperature;
  }


  /**
   * Sets the value of the 'sfp_temperature' field.
   * @param value the value to set.
   */
  public void setSfpTemperature(java.lang.Integer value) {
    this.sfp_temperature = value;
  }

  /**
   * Gets the value of the 'sfp_current' field.
   * @return The value of the 'sfp_current' field.
   */
  public java.lang.Float getSfpCurrent() {
    return sfp_current;
  }


  /**
   * Sets the value of the 'sfp_current' field.
   * @param value the value to set.
   */
  public void setSfpCurrent(java.lang.Float value) {
    this.sfp_current = value;
  }

  /**
   * Gets the value of the 'sfp_volt' field.
   * @return The value of the 'sfp_volt' field.
   */
  public java.lang.Float getSfpVolt() {
    return sfp_volt;
  }


  /**
   * Sets the value of the 'sfp_volt' field.
   * @param value the value to set.
   */
  public void setSfpVolt(java.lang.Float value) {
    this.sfp_volt = value;
  }

  /**
   * Gets the value of the 'sfp_rx_power' field.
   * @return The value of the 'sfp_rx_power' field.
   */
  public java.lang.Float getSfpRxPower() {
    return sfp_rx_power;
  }


  /**
   * Sets the value of the 'sfp_rx_power' field.
   * @param value the value to set.
   */
  public void setSfpRxPower(java.lang.Float value) {
    this.sfp_rx_power = value;
  }

  /**
   * Gets the value of the 'sfp_tx_power' field.
   * @return The value of the 'sfp_tx_power' field.
   */
  public java.lang.Float getSfpTxPower() {
    return sfp_tx_power;
  }


  /**
   * Sets the value of the 'sfp_tx_power' field.
   * @param value the value to set.
   */
  public void setSfpTxPower(java.lang.Float value) {
    this.sfp_tx_power = value;
  }

  /**
   * Creates a new PortMetrics RecordBuilder.
   * @return A new PortMetrics RecordBuilder
   */
  public static com.obroren.streaming.PortMetrics.Builder newBuilder() {
    // The new builder starts with every field unset. build() throws unless every field has been
    // set, because the schema gives no defaults.
    return new com.obroren.streaming.PortMetrics.Builder();
  }

  /**
   * Creates a new PortMetrics RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new PortMetrics RecordBuilder
   */
  public static com.obroren.streaming.PortMetrics.Builder newBuilder(com.obroren.streaming.PortMetrics.Builder other) {
    // Copies values and set-flags from the other builder, so later changes to either builder do
    // not affect the other.
    return new com.obroren.streaming.PortMetrics.Builder(other);
  }

  /**
   * Creates a new PortMetrics RecordBuilder by copying an existing PortMetrics instance.
   * @param other The existing instance to copy.
   * @return A new PortMetrics RecordBuilder
   */
  public static com.obroren.streaming.PortMetrics.Builder newBuilder(com.obroren.streaming.PortMetrics other) {
    // Marks every field of the new builder as set, because the source instance is treated as
    // complete.
    return new com.obroren.streaming.PortMetrics.Builder(other);
  }

  /**
   * RecordBuilder for PortMetrics instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<PortMetrics>
    implements org.apache.avro.data.RecordBuilder<PortMetrics> {

    /**
     * Builder values are kept apart from the set-flags. A field's value here counts only if its
     * flag in fieldSetFlags() is true.
     */
    private java.lang.CharSequence switch_wwn;
    private java.lang.CharSequence port_wwn;
    /**
     * A primitive cannot record "unset" by itself, so the flag alone says whether this value is
     * used by build().
     */
    private long stats_time;
    private java.lang.CharSequence port_number;
    private long out_frames;
    private long in_frames;
    private long out_octets;
    private long in_octets;
    private long in_crc_errors;
    private long link_failures;
    private long loss_of_signal;
    private long loss_of_sync;
    private long invalid_transmission_words;
    private long primitive_sequence_protocol_error;
    private long class3_discards;
    private long class3_discards_other;
    private long class3_in_discards;
    private long class3_out_discards;
    private long class3_out_unreachable;
    private long pcs_error;
    private long fec_corrected;
    private long fec_uncorrected;
    private long bb_credit_zero;
    private long invalid_ordered_sets;
    private long frames_too_long;
    private long truncated_frames;
    private long out_encoded_err;
    private long in_encoded_err;
    private long crc_bad_eof;
    private long rx_link_reset;
    private long tx_link_reset;
    private long bad_eof;
    private long single_credit_loss;
    private long multi_credit_loss;
    private long other_credit_loss;
    private int txq_latency;
    private int congestion_state;
    private long congestion_time;
    private int sfp_temperature;
    private float sfp_current;
    private float sfp_volt;
    private float sfp_rx_power;
    private float sfp_tx_power;

    /** Creates a new Builder */
    private Builder() {
      // Creates the per-field flag array sized from the schema, with every flag initially false.
      super(SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(com.obroren.streaming.PortMetrics.Builder other) {
      // The base constructor copies the other builder's flags. Each value that passes isValidValue
      // is then deep-copied, so mutable values such as Utf8 strings are not shared between the two
      // builders.
      super(other);
      // isValidValue rejects null for this non-nullable string, so a null value is not copied and
      // its flag is left as the base constructor copied it.
      if (isValidValue(fields()[0], other.switch_wwn)) {
        this.switch_wwn = data().deepCopy(fields()[0].schema(), other.switch_wwn);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.port_wwn)) {
        this.port_wwn = data().deepCopy(fields()[1].schema(), other.port_wwn);
        fieldSetFlags()[1] = true;
      }
      // Primitive values are never null, so this check always passes and the flag is always set,
      // even if the other builder never set this field.
      if (isValidValue(fields()[2], other.stats_time)) {
        this.stats_time = data().deepCopy(fields()[2].schema(), other.stats_time);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.port_number)) {
        this.port_number = data().deepCopy(fields()[3].schema(), other.port_number);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.out_frames)) {
        this.out_frames = data().deepCopy(fields()[4].schema(), other.out_frames);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.in_frames)) {
        this.in_frames = data().deepCopy(fields()[5].schema(), other.in_frames);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.out_octets)) {
        this.out_octets = data().deepCopy(fields()[6].schema(), other.out_octets);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.in_octets)) {
        this.in_octets = data().deepCopy(fields()[7].schema(), other.in_octets);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.in_crc_errors)) {
        this.in_crc_errors = data().deepCopy(fields()[8].schema(), other.in_crc_errors);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.link_failures)) {
        this.link_failures = data().deepCopy(fields()[9].schema(), other.link_failures);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.loss_of_signal)) {
        this.loss_of_signal = data().deepCopy(fields()[10].schema(), other.loss_of_signal);
        fieldSetFlags()[10] = true;
      }
      if (isValidValue(fields()[11], other.loss_of_sync)) {
        this.loss_of_sync = data().deepCopy(fields()[11].schema(), other.loss_of_sync);
        fieldSetFlags()[11] = true;
      }
      if (isValidValue(fields()[12], other.invalid_transmission_words)) {
        this.invalid_transmission_words = data().deepCopy(fields()[12].schema(), other.invalid_transmission_words);
        fieldSetFlags()[12] = true;
      }
      if (isValidValue(fields()[13], other.primitive_sequence_protocol_error)) {
        this.primitive_sequence_protocol_error = data().deepCopy(fields()[13].schema(), other.primitive_sequence_protocol_error);
        fieldSetFlags()[13] = true;
      }
      if (isValidValue(fields()[14], other.class3_discards)) {
        this.class3_discards = data().deepCopy(fields()[14].schema(), other.class3_discards);
        fieldSetFlags()[14] = true;
      }
      if (isValidValue(fields()[15], other.class3_discards_other)) {
        this.class3_discards_other = data().deepCopy(fields()[15].schema(), other.class3_discards_other);
        fieldSetFlags()[15] = true;
      }
      if (isValidValue(fields()[16], other.class3_in_discards)) {
        this.class3_in_discards = data().deepCopy(fields()[16].schema(), other.class3_in_discards);
        fieldSetFlags()[16] = true;
      }
      if (isValidValue(fields()[17], other.class3_out_discards)) {
        this.class3_out_discards = data().deepCopy(fields()[17].schema(), other.class3_out_discards);
        fieldSetFlags()[17] = true;
      }
      if (isValidValue(fields()[18], other.class3_out_unreachable)) {
        this.class3_out_unreachable = data().deepCopy(fields()[18].schema(), other.class3_out_unreachable);
        fieldSetFlags()[18] = true;
      }
      if (isValidValue(fields()[19], other.pcs_error)) {
        this.pcs_error = data().deepCopy(fields()[19].schema(), other.pcs_error);
        fieldSetFlags()[19] = true;
      }
      if (isValidValue(fields()[20], other.fec_corrected)) {
        this.fec_corrected = data().deepCopy(fields()[20].schema(), other.fec_corrected);
        fieldSetFlags()[20] = true;
      }
      if (isValidValue(fields()[21], other.fec_uncorrected)) {
        this.fec_uncorrected = data().deepCopy(fields()[21].schema(), other.fec_uncorrected);
        fieldSetFlags()[21] = true;
      }
      if (isValidValue(fields()[22], other.bb_credit_zero)) {
        this.bb_credit_zero = data().deepCopy(fields()[22].schema(), other.bb_credit_zero);
        fieldSetFlags()[22] = true;
      }
      if (isValidValue(fields()[23], other.invalid_ordered_sets)) {
        this.invalid_ordered_sets = data().deepCopy(fields()[23].schema(), other.invalid_ordered_sets);
        fieldSetFlags()[23] = true;
      }
      if (isValidValue(fields()[24], other.frames_too_long)) {
        this.frames_too_long = data().deepCopy(fields()[24].schema(), other.frames_too_long);
        fieldSetFlags()[24] = true;
      }
      if (isValidValue(fields()[25], other.truncated_frames)) {
        this.truncated_frames = data().deepCopy(fields()[25].schema(), other.truncated_frames);
        fieldSetFlags()[25] = true;
      }
      if (isValidValue(fields()[26], other.out_encoded_err)) {
        this.out_encoded_err = data().deepCopy(fields()[26].schema(), other.out_encoded_err);
        fieldSetFlags()[26] = true;
      }
      if (isValidValue(fields()[27], other.in_encoded_err)) {
        this.in_encoded_err = data().deepCopy(fields()[27].schema(), other.in_encoded_err);
        fieldSetFlags()[27] = true;
      }
      if (isValidValue(fields()[28], other.crc_bad_eof)) {
        this.crc_bad_eof = data().deepCopy(fields()[28].schema(), other.crc_bad_eof);
        fieldSetFlags()[28] = true;
      }
      if (isValidValue(fields()[29], other.rx_link_reset)) {
        this.rx_link_reset = data().deepCopy(fields()[29].schema(), other.rx_link_reset);
        fieldSetFlags()[29] = true;
      }
      if (isValidValue(fields()[30], other.tx_link_reset)) {
        this.tx_link_reset = data().deepCopy(fields()[30].schema(), other.tx_link_reset);
        fieldSetFlags()[30] = true;
      }
      if (isValidValue(fields()[31], other.bad_eof)) {
        this.bad_eof = data().deepCopy(fields()[31].schema(), other.bad_eof);
        fieldSetFlags()[31] = true;
      }
      if (isValidValue(fields()[32], other.single_credit_loss)) {
        this.single_credit_loss = data().deepCopy(fields()[32].schema(), other.single_credit_loss);
        fieldSetFlags()[32] = true;
      }
      if (isValidValue(fields()[33], other.multi_credit_loss)) {
        this.multi_credit_loss = data().deepCopy(fields()[33].schema(), other.multi_credit_loss);
        fieldSetFlags()[33] = true;
      }
      if (isValidValue(fields()[34], other.other_credit_loss)) {
        this.other_credit_loss = data().deepCopy(fields()[34].schema(), other.other_credit_loss);
        fieldSetFlags()[34] = true;
      }
      if (isValidValue(fields()[35], other.txq_latency)) {
        this.txq_latency = data().deepCopy(fields()[35].schema(), other.txq_latency);
        fieldSetFlags()[35] = true;
      }
      if (isValidValue(fields()[36], other.congestion_state)) {
        this.congestion_state = data().deepCopy(fields()[36].schema(), other.congestion_state);
        fieldSetFlags()[36] = true;
      }
      if (isValidValue(fields()[37], other.congestion_time)) {
        this.congestion_time = data().deepCopy(fields()[37].schema(), other.congestion_time);
        fieldSetFlags()[37] = true;
      }
      if (isValidValue(fields()[38], other.sfp_temperature)) {
        this.sfp_temperature = data().deepCopy(fields()[38].schema(), other.sfp_temperature);
        fieldSetFlags()[38] = true;
      }
      if (isValidValue(fields()[39], other.sfp_current)) {
        this.sfp_current = data().deepCopy(fields()[39].schema(), other.sfp_current);
        fieldSetFlags()[39] = true;
      }
      if (isValidValue(fields()[40], other.sfp_volt)) {
        this.sfp_volt = data().deepCopy(fields()[40].schema(), other.sfp_volt);
        fieldSetFlags()[40] = true;
      }
      if (isValidValue(fields()[41], other.sfp_rx_power)) {
        this.sfp_rx_power = data().deepCopy(fields()[41].schema(), other.sfp_rx_power);
        fieldSetFlags()[41] = true;
      }
      if (isValidValue(fields()[42], other.sfp_tx_power)) {
        this.sfp_tx_power = data().deepCopy(fields()[42].schema(), other.sfp_tx_power);
        fieldSetFlags()[42] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing PortMetrics instance
     * @param other The existing instance to copy.
     */
    private Builder(com.obroren.streaming.PortMetrics other) {
            // Starts from fresh, all-false flags; each field that passes the check below is then
            // marked set.
            super(SCHEMA$);
      // A null string in the source instance leaves this field unset, so build() on the copy fails
      // unless the field is set again.
      if (isValidValue(fields()[0], other.switch_wwn)) {
        this.switch_wwn = data().deepCopy(fields()[0].schema(), other.switch_wwn);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.port_wwn)) {
        this.port_wwn = data().deepCopy(fields()[1].schema(), other.port_wwn);
        fieldSetFlags()[1] = true;
      }
      // Numeric fields always pass, so a source instance made by the default constructor yields
      // zeros, all marked as set.
      if (isValidValue(fields()[2], other.stats_time)) {
        this.stats_time = data().deepCopy(fields()[2].schema(), other.stats_time);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.port_number)) {
        this.port_number = data().deepCopy(fields()[3].schema(), other.port_number);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.out_frames)) {
        this.out_frames = data().deepCopy(fields()[4].schema(), other.out_frames);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.in_frames)) {
        this.in_frames = data().deepCopy(fields()[5].schema(), other.in_frames);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.out_octets)) {
        this.out_octets = data().deepCopy(fields()[6].schema(), other.out_octets);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.in_octets)) {
        this.in_octets = data().deepCopy(fields()[7].schema(), other.in_octets);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.in_crc_errors)) {
        this.in_crc_errors = data().deepCopy(fields()[8].schema(), other.in_crc_errors);
        fieldSetFlags()[8] = true;
      }
      if (isValidValue(fields()[9], other.link_failures)) {
        this.link_failures = data().deepCopy(fields()[9].schema(), other.link_failures);
        fieldSetFlags()[9] = true;
      }
      if (isValidValue(fields()[10], other.loss_of_signal)) {
        this.loss_of_signal = data().deepCopy(fields()[10].schema(), other.loss_of_signal);
        fieldSetFlags()[10] = true;
      }
      if (isValidValue(fields()[11], other.loss_of_sync)) {
        this.loss_of_sync = data().deepCopy(fields()[11].schema(), other.loss_of_sync);
        fieldSetFlags()[11] = true;
      }
      if (isValidValue(fields()[12], other.invalid_transmission_words)) {
        this.invalid_transmission_words = data().deepCopy(fields()[12].schema(), other.invalid_transmission_words);
        fieldSetFlags()[12] = true;
      }
      if (isValidValue(fields()[13], other.primitive_sequence_protocol_error)) {
        this.primitive_sequence_protocol_error = data().deepCopy(fields()[13].schema(), other.primitive_sequence_protocol_error);
        fieldSetFlags()[13] = true;
      }
      if (isValidValue(fields()[14], other.class3_discards)) {
        this.class3_discards = data().deepCopy(fields()[14].schema(), other.class3_discards);
        fieldSetFlags()[14] = true;
      }
      if (isValidValue(fields()[15], other.class3_discards_other)) {
        this.class3_discards_other = data().deepCopy(fields()[15].schema(), other.class3_discards_other);
        fieldSetFlags()[15] = true;
      }
      if (isValidValue(fields()[16], other.class3_in_discards)) {
        this.class3_in_discards = data().deepCopy(fields()[16].schema(), other.class3_in_discards);
        fieldSetFlags()[16] = true;
      }
      if (isValidValue(fields()[17], other.class3_out_discards)) {
        this.class3_out_discards = data().deepCopy(fields()[17].schema(), other.class3_out_discards);
        fieldSetFlags()[17] = true;
      }
      if (isValidValue(fields()[18], other.class3_out_unreachable)) {
        this.class3_out_unreachable = data().deepCopy(fields()[18].schema(), other.class3_out_unreachable);
        fieldSetFlags()[18] = true;
      }
      if (isValidValue(fields()[19], other.pcs_error)) {
        this.pcs_error = data().deepCopy(fields()[19].schema(), other.pcs_error);
        fieldSetFlags()[19] = true;
      }
      if (isValidValue(fields()[20], other.fec_corrected)) {
        this.fec_corrected = data().deepCopy(fields()[20].schema(), other.fec_corrected);
        fieldSetFlags()[20] = true;
      }
      if (isValidValue(fields()[21], other.fec_uncorrected)) {
        this.fec_uncorrected = data().deepCopy(fields()[21].schema(), other.fec_uncorrected);
        fieldSetFlags()[21] = true;
      }
      if (isValidValue(fields()[22], other.bb_credit_zero)) {
        this.bb_credit_zero = data().deepCopy(fields()[22].schema(), other.bb_credit_zero);
        fieldSetFlags()[22] = true;
      }
      if (isValidValue(fields()[23], other.invalid_ordered_sets)) {
        this.invalid_ordered_sets = data().deepCopy(fields()[23].schema(), other.invalid_ordered_sets);
        fieldSetFlags()[23] = true;
      }
      if (isValidValue(fields()[24], other.frames_too_long)) {
        this.frames_too_long = data().deepCopy(fields()[24].schema(), other.frames_too_long);
        fieldSetFlags()[24] = true;
      }
      if (isValidValue(fields()[25], other.truncated_frames)) {
        this.truncated_frames = data().deepCopy(fields()[25].schema(), other.truncated_frames);
        fieldSetFlags()[25] = true;
      }
      if (isValidValue(fields()[26], other.out_encoded_err)) {
        this.out_encoded_err = data().deepCopy(fields()[26].schema(), other.out_encoded_err);
        fieldSetFlags()[26] = true;
      }
      if (isValidValue(fields()[27], other.in_encoded_err)) {
        this.in_encoded_err = data().deepCopy(fields()[27].schema(), other.in_encoded_err);
        fieldSetFlags()[27] = true;
      }
      if (isValidValue(fields()[28], other.crc_bad_eof)) {
        this.crc_bad_eof = data().deepCopy(fields()[28].schema(), other.crc_bad_eof);
        fieldSetFlags()[28] = true;
      }
      if (isValidValue(fields()[29], other.rx_link_reset)) {
        this.rx_link_reset = data().deepCopy(fields()[29].schema(), other.rx_link_reset);
        fieldSetFlags()[29] = true;
      }
      if (isValidValue(fields()[30], other.tx_link_reset)) {
        this.tx_link_reset = data().deepCopy(fields()[30].schema(), other.tx_link_reset);
        fieldSetFlags()[30] = true;
      }
      if (isValidValue(fields()[31], other.bad_eof)) {
        this.bad_eof = data().deepCopy(fields()[31].schema(), other.bad_eof);
        fieldSetFlags()[31] = true;
      }
      if (isValidValue(fields()[32], other.single_credit_loss)) {
        this.single_credit_loss = data().deepCopy(fields()[32].schema(), other.single_credit_loss);
        fieldSetFlags()[32] = true;
      }
      if (isValidValue(fields()[33], other.multi_credit_loss)) {
        this.multi_credit_loss = data().deepCopy(fields()[33].schema(), other.multi_credit_loss);
        fieldSetFlags()[33] = true;
      }
      if (isValidValue(fields()[34], other.other_credit_loss)) {
        this.other_credit_loss = data().deepCopy(fields()[34].schema(), other.other_credit_loss);
        fieldSetFlags()[34] = true;
      }
      if (isValidValue(fields()[35], other.txq_latency)) {
        this.txq_latency = data().deepCopy(fields()[35].schema(), other.txq_latency);
        fieldSetFlags()[35] = true;
      }
      if (isValidValue(fields()[36], other.congestion_state)) {
        this.congestion_state = data().deepCopy(fields()[36].schema(), other.congestion_state);
        fieldSetFlags()[36] = true;
      }
      if (isValidValue(fields()[37], other.congestion_time)) {
        this.congestion_time = data().deepCopy(fields()[37].schema(), other.congestion_time);
        fieldSetFlags()[37] = true;
      }
      if (isValidValue(fields()[38], other.sfp_temperature)) {
        this.sfp_temperature = data().deepCopy(fields()[38].schema(), other.sfp_temperature);
        fieldSetFlags()[38] = true;
      }
      if (isValidValue(fields()[39], other.sfp_current)) {
        this.sfp_current = data().deepCopy(fields()[39].schema(), other.sfp_current);
        fieldSetFlags()[39] = true;
      }
      if (isValidValue(fields()[40], other.sfp_volt)) {
        this.sfp_volt = data().deepCopy(fields()[40].schema(), other.sfp_volt);
        fieldSetFlags()[40] = true;
      }
      if (isValidValue(fields()[41], other.sfp_rx_power)) {
        this.sfp_rx_power = data().deepCopy(fields()[41].schema(), other.sfp_rx_power);
        fieldSetFlags()[41] = true;
      }
      if (isValidValue(fields()[42], other.sfp_tx_power)) {
        this.sfp_tx_power = data().deepCopy(fields()[42].schema(), other.sfp_tx_power);
        fieldSetFlags()[42] = true;
      }
    }

    /**
      * Gets the value of the 'switch_wwn' field.
      * @return The value.
      */
    public java.lang.CharSequence getSwitchWwn() {
      return switch_wwn;
    }


    /**
      * Sets the value of the 'switch_wwn' field.
      * @param value The value of 'switch_wwn'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setSwitchWwn(java.lang.CharSequence value) {
      // Throws AvroRuntimeException when value is null, because the field's schema is a plain
      // string. Setting and flagging happen only after that check passes.
      validate(fields()[0], value);
      this.switch_wwn = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'switch_wwn' field has been set.
      * @return True if the 'switch_wwn' field has been set, false otherwise.
      */
    public boolean hasSwitchWwn() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'switch_wwn' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearSwitchWwn() {
      // Clearing a string field nulls the value as well as the flag.
      switch_wwn = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'port_wwn' field.
      * @return The value.
      */
    public java.lang.CharSequence getPortWwn() {
      return port_wwn;
    }


    /**
      * Sets the value of the 'port_wwn' field.
      * @param value The value of 'port_wwn'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setPortWwn(java.lang.CharSequence value) {
      validate(fields()[1], value);
      this.port_wwn = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'port_wwn' field has been set.
      * @return True if the 'port_wwn' field has been set, false otherwise.
      */
    public boolean hasPortWwn() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'port_wwn' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearPortWwn() {
      port_wwn = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'stats_time' field.
      * @return The value.
      */
    public java.lang.Long getStatsTime() {
      return stats_time;
    }


    /**
      * Sets the value of the 'stats_time' field.
      * @param value The value of 'stats_time'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setStatsTime(long value) {
      // validate cannot fail for a primitive argument; it is kept so every setter follows the same
      // pattern.
      validate(fields()[2], value);
      this.stats_time = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'stats_time' field has been set.
      * @return True if the 'stats_time' field has been set, false otherwise.
      */
    public boolean hasStatsTime() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'stats_time' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearStatsTime() {
      // Only the flag is reset; the old number stays in the field but is ignored by build(), which
      // then fails because there is no default.
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'port_number' field.
      * @return The value.
      */
    public java.lang.CharSequence getPortNumber() {
      return port_number;
    }


    /**
      * Sets the value of the 'port_number' field.
      * @param value The value of 'port_number'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setPortNumber(java.lang.CharSequence value) {
      validate(fields()[3], value);
      this.port_number = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'port_number' field has been set.
      * @return True if the 'port_number' field has been set, false otherwise.
      */
    public boolean hasPortNumber() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'port_number' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearPortNumber() {
      port_number = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'out_frames' field.
      * @return The value.
      */
    public java.lang.Long getOutFrames() {
      return out_frames;
    }


    /**
      * Sets the value of the 'out_frames' field.
      * @param value The value of 'out_frames'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setOutFrames(long value) {
      validate(fields()[4], value);
      this.out_frames = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'out_frames' field has been set.
      * @return True if the 'out_frames' field has been set, false otherwise.
      */
    public boolean hasOutFrames() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'out_frames' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearOutFrames() {
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'in_frames' field.
      * @return The value.
      */
    public java.lang.Long getInFrames() {
      return in_frames;
    }


    /**
      * Sets the value of the 'in_frames' field.
      * @param value The value of 'in_frames'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setInFrames(long value) {
      validate(fields()[5], value);
      this.in_frames = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'in_frames' field has been set.
      * @return True if the 'in_frames' field has been set, false otherwise.
      */
    public boolean hasInFrames() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'in_frames' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearInFrames() {
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
      * Gets the value of the 'out_octets' field.
      * @return The value.
      */
    public java.lang.Long getOutOctets() {
      return out_octets;
    }


    /**
      * Sets the value of the 'out_octets' field.
      * @param value The value of 'out_octets'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setOutOctets(long value) {
      validate(fields()[6], value);
      this.out_octets = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    /**
      * Checks whether the 'out_octets' field has been set.
      * @return True if the 'out_octets' field has been set, false otherwise.
      */
    public boolean hasOutOctets() {
      return fieldSetFlags()[6];
    }


    /**
      * Clears the value of the 'out_octets' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearOutOctets() {
      fieldSetFlags()[6] = false;
      return this;
    }

    /**
      * Gets the value of the 'in_octets' field.
      * @return The value.
      */
    public java.lang.Long getInOctets() {
      return in_octets;
    }


    /**
      * Sets the value of the 'in_octets' field.
      * @param value The value of 'in_octets'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setInOctets(long value) {
      validate(fields()[7], value);
      this.in_octets = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    /**
      * Checks whether the 'in_octets' field has been set.
      * @return True if the 'in_octets' field has been set, false otherwise.
      */
    public boolean hasInOctets() {
      return fieldSetFlags()[7];
    }


    /**
      * Clears the value of the 'in_octets' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearInOctets() {
      fieldSetFlags()[7] = false;
      return this;
    }

    /**
      * Gets the value of the 'in_crc_errors' field.
      * @return The value.
      */
    public java.lang.Long getInCrcErrors() {
      return in_crc_errors;
    }


    /**
      * Sets the value of the 'in_crc_errors' field.
      * @param value The value of 'in_crc_errors'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setInCrcErrors(long value) {
      validate(fields()[8], value);
      this.in_crc_errors = value;
      fieldSetFlags()[8] = true;
      return this;
    }

    /**
      * Checks whether the 'in_crc_errors' field has been set.
      * @return True if the 'in_crc_errors' field has been set, false otherwise.
      */
    public boolean hasInCrcErrors() {
      return fieldSetFlags()[8];
    }


    /**
      * Clears the value of the 'in_crc_errors' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearInCrcErrors() {
      fieldSetFlags()[8] = false;
      return this;
    }

    /**
      * Gets the value of the 'link_failures' field.
      * @return The value.
      */
    public java.lang.Long getLinkFailures() {
      return link_failures;
    }


    /**
      * Sets the value of the 'link_failures' field.
      * @param value The value of 'link_failures'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setLinkFailures(long value) {
      validate(fields()[9], value);
      this.link_failures = value;
      fieldSetFlags()[9] = true;
      return this;
    }

    /**
      * Checks whether the 'link_failures' field has been set.
      * @return True if the 'link_failures' field has been set, false otherwise.
      */
    public boolean hasLinkFailures() {
      return fieldSetFlags()[9];
    }


    /**
      * Clears the value of the 'link_failures' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearLinkFailures() {
      fieldSetFlags()[9] = false;
      return this;
    }

    /**
      * Gets the value of the 'loss_of_signal' field.
      * @return The value.
      */
    public java.lang.Long getLossOfSignal() {
      return loss_of_signal;
    }


    /**
      * Sets the value of the 'loss_of_signal' field.
      * @param value The value of 'loss_of_signal'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setLossOfSignal(long value) {
      validate(fields()[10], value);
      this.loss_of_signal = value;
      fieldSetFlags()[10] = true;
      return this;
    }

    /**
      * Checks whether the 'loss_of_signal' field has been set.
      * @return True if the 'loss_of_signal' field has been set, false otherwise.
      */
    public boolean hasLossOfSignal() {
      return fieldSetFlags()[10];
    }


    /**
      * Clears the value of the 'loss_of_signal' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearLossOfSignal() {
      fieldSetFlags()[10] = false;
      return this;
    }

    /**
      * Gets the value of the 'loss_of_sync' field.
      * @return The value.
      */
    public java.lang.Long getLossOfSync() {
      return loss_of_sync;
    }


    /**
      * Sets the value of the 'loss_of_sync' field.
      * @param value The value of 'loss_of_sync'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setLossOfSync(long value) {
      validate(fields()[11], value);
      this.loss_of_sync = value;
      fieldSetFlags()[11] = true;
      return this;
    }

    /**
      * Checks whether the 'loss_of_sync' field has been set.
      * @return True if the 'loss_of_sync' field has been set, false otherwise.
      */
    public boolean hasLossOfSync() {
      return fieldSetFlags()[11];
    }


    /**
      * Clears the value of the 'loss_of_sync' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearLossOfSync() {
      fieldSetFlags()[11] = false;
      return this;
    }

    /**
      * Gets the value of the 'invalid_transmission_words' field.
      * @return The value.
      */
    public java.lang.Long getInvalidTransmissionWords() {
      return invalid_transmission_words;
    }


    /**
      * Sets the value of the 'invalid_transmission_words' field.
      * @param value The value of 'invalid_transmission_words'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setInvalidTransmissionWords(long value) {
      validate(fields()[12], value);
      this.invalid_transmission_words = value;
      fieldSetFlags()[12] = true;
      return this;
    }

    /**
      * Checks whether the 'invalid_transmission_words' field has been set.
      * @return True if the 'invalid_transmission_words' field has been set, false otherwise.
      */
    public boolean hasInvalidTransmissionWords() {
      return fieldSetFlags()[12];
    }


    /**
      * Clears the value of the 'invalid_transmission_words' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearInvalidTransmissionWords() {
      fieldSetFlags()[12] = false;
      return this;
    }

    /**
      * Gets the value of the 'primitive_sequence_protocol_error' field.
      * @return The value.
      */
    public java.lang.Long getPrimitiveSequenceProtocolError() {
      return primitive_sequence_protocol_error;
    }


    /**
      * Sets the value of the 'primitive_sequence_protocol_error' field.
      * @param value The value of 'primitive_sequence_protocol_error'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setPrimitiveSequenceProtocolError(long value) {
      validate(fields()[13], value);
      this.primitive_sequence_protocol_error = value;
      fieldSetFlags()[13] = true;
      return this;
    }

    /**
      * Checks whether the 'primitive_sequence_protocol_error' field has been set.
      * @return True if the 'primitive_sequence_protocol_error' field has been set, false otherwise.
      */
    public boolean hasPrimitiveSequenceProtocolError() {
      return fieldSetFlags()[13];
    }


    /**
      * Clears the value of the 'primitive_sequence_protocol_error' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearPrimitiveSequenceProtocolError() {
      fieldSetFlags()[13] = false;
      return this;
    }

    /**
      * Gets the value of the 'class3_discards' field.
      * @return The value.
      */
    public java.lang.Long getClass3Discards() {
      return class3_discards;
    }


    /**
      * Sets the value of the 'class3_discards' field.
      * @param value The value of 'class3_discards'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setClass3Discards(long value) {
      validate(fields()[14], value);
      this.class3_discards = value;
      fieldSetFlags()[14] = true;
      return this;
    }

    /**
      * Checks whether the 'class3_discards' field has been set.
      * @return True if the 'class3_discards' field has been set, false otherwise.
      */
    public boolean hasClass3Discards() {
      return fieldSetFlags()[14];
    }


    /**
      * Clears the value of the 'class3_discards' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearClass3Discards() {
      fieldSetFlags()[14] = false;
      return this;
    }

    /**
      * Gets the value of the 'class3_discards_other' field.
      * @return The value.
      */
    public java.lang.Long getClass3DiscardsOther() {
      return class3_discards_other;
    }


    /**
      * Sets the value of the 'class3_discards_other' field.
      * @param value The value of 'class3_discards_other'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setClass3DiscardsOther(long value) {
      validate(fields()[15], value);
      this.class3_discards_other = value;
      fieldSetFlags()[15] = true;
      return this;
    }

    /**
      * Checks whether the 'class3_discards_other' field has been set.
      * @return True if the 'class3_discards_other' field has been set, false otherwise.
      */
    public boolean hasClass3DiscardsOther() {
      return fieldSetFlags()[15];
    }


    /**
      * Clears the value of the 'class3_discards_other' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearClass3DiscardsOther() {
      fieldSetFlags()[15] = false;
      return this;
    }

    /**
      * Gets the value of the 'class3_in_discards' field.
      * @return The value.
      */
    public java.lang.Long getClass3InDiscards() {
      return class3_in_discards;
    }


    /**
      * Sets the value of the 'class3_in_discards' field.
      * @param value The value of 'class3_in_discards'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setClass3InDiscards(long value) {
      validate(fields()[16], value);
      this.class3_in_discards = value;
      fieldSetFlags()[16] = true;
      return this;
    }

    /**
      * Checks whether the 'class3_in_discards' field has been set.
      * @return True if the 'class3_in_discards' field has been set, false otherwise.
      */
    public boolean hasClass3InDiscards() {
      return fieldSetFlags()[16];
    }


    /**
      * Clears the value of the 'class3_in_discards' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearClass3InDiscards() {
      fieldSetFlags()[16] = false;
      return this;
    }

    /**
      * Gets the value of the 'class3_out_discards' field.
      * @return The value.
      */
    public java.lang.Long getClass3OutDiscards() {
      return class3_out_discards;
    }


    /**
      * Sets the value of the 'class3_out_discards' field.
      * @param value The value of 'class3_out_discards'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setClass3OutDiscards(long value) {
      validate(fields()[17], value);
      this.class3_out_discards = value;
      fieldSetFlags()[17] = true;
      return this;
    }

    /**
      * Checks whether the 'class3_out_discards' field has been set.
      * @return True if the 'class3_out_discards' field has been set, false otherwise.
      */
    public boolean hasClass3OutDiscards() {
      return fieldSetFlags()[17];
    }


    /**
      * Clears the value of the 'class3_out_discards' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearClass3OutDiscards() {
      fieldSetFlags()[17] = false;
      return this;
    }

    /**
      * Gets the value of the 'class3_out_unreachable' field.
      * @return The value.
      */
    public java.lang.Long getClass3OutUnreachable() {
      return class3_out_unreachable;
    }


    /**
      * Sets the value of the 'class3_out_unreachable' field.
      * @param value The value of 'class3_out_unreachable'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setClass3OutUnreachable(long value) {
      validate(fields()[18], value);
      this.class3_out_unreachable = value;
      fieldSetFlags()[18] = true;
      return this;
    }

    /**
      * Checks whether the 'class3_out_unreachable' field has been set.
      * @return True if the 'class3_out_unreachable' field has been set, false otherwise.
      */
    public boolean hasClass3OutUnreachable() {
      return fieldSetFlags()[18];
    }


    /**
      * Clears the value of the 'class3_out_unreachable' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearClass3OutUnreachable() {
      fieldSetFlags()[18] = false;
      return this;
    }

    /**
      * Gets the value of the 'pcs_error' field.
      * @return The value.
      */
    public java.lang.Long getPcsError() {
      return pcs_error;
    }


    /**
      * Sets the value of the 'pcs_error' field.
      * @param value The value of 'pcs_error'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setPcsError(long value) {
      validate(fields()[19], value);
      this.pcs_error = value;
      fieldSetFlags()[19] = true;
      return this;
    }

    /**
      * Checks whether the 'pcs_error' field has been set.
      * @return True if the 'pcs_error' field has been set, false otherwise.
      */
    public boolean hasPcsError() {
      return fieldSetFlags()[19];
    }


    /**
      * Clears the value of the 'pcs_error' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearPcsError() {
      fieldSetFlags()[19] = false;
      return this;
    }

    /**
      * Gets the value of the 'fec_corrected' field.
      * @return The value.
      */
    public java.lang.Long getFecCorrected() {
      return fec_corrected;
    }


    /**
      * Sets the value of the 'fec_corrected' field.
      * @param value The value of 'fec_corrected'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setFecCorrected(long value) {
      validate(fields()[20], value);
      this.fec_corrected = value;
      fieldSetFlags()[20] = true;
      return this;
    }

    /**
      * Checks whether the 'fec_corrected' field has been set.
      * @return True if the 'fec_corrected' field has been set, false otherwise.
      */
    public boolean hasFecCorrected() {
      return fieldSetFlags()[20];
    }


    /**
      * Clears the value of the 'fec_corrected' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearFecCorrected() {
      fieldSetFlags()[20] = false;
      return this;
    }

    /**
      * Gets the value of the 'fec_uncorrected' field.
      * @return The value.
      */
    public java.lang.Long getFecUncorrected() {
      return fec_uncorrected;
    }


    /**
      * Sets the value of the 'fec_uncorrected' field.
      * @param value The value of 'fec_uncorrected'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setFecUncorrected(long value) {
      validate(fields()[21], value);
      this.fec_uncorrected = value;
      fieldSetFlags()[21] = true;
      return this;
    }

    /**
      * Checks whether the 'fec_uncorrected' field has been set.
      * @return True if the 'fec_uncorrected' field has been set, false otherwise.
      */
    public boolean hasFecUncorrected() {
      return fieldSetFlags()[21];
    }


    /**
      * Clears the value of the 'fec_uncorrected' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearFecUncorrected() {
      fieldSetFlags()[21] = false;
      return this;
    }

    /**
      * Gets the value of the 'bb_credit_zero' field.
      * @return The value.
      */
    public java.lang.Long getBbCreditZero() {
      return bb_credit_zero;
    }


    /**
      * Sets the value of the 'bb_credit_zero' field.
      * @param value The value of 'bb_credit_zero'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setBbCreditZero(long value) {
      validate(fields()[22], value);
      this.bb_credit_zero = value;
      fieldSetFlags()[22] = true;
      return this;
    }

    /**
      * Checks whether the 'bb_credit_zero' field has been set.
      * @return True if the 'bb_credit_zero' field has been set, false otherwise.
      */
    public boolean hasBbCreditZero() {
      return fieldSetFlags()[22];
    }


    /**
      * Clears the value of the 'bb_credit_zero' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearBbCreditZero() {
      fieldSetFlags()[22] = false;
      return this;
    }

    /**
      * Gets the value of the 'invalid_ordered_sets' field.
      * @return The value.
      */
    public java.lang.Long getInvalidOrderedSets() {
      return invalid_ordered_sets;
    }


    /**
      * Sets the value of the 'invalid_ordered_sets' field.
      * @param value The value of 'invalid_ordered_sets'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setInvalidOrderedSets(long value) {
      validate(fields()[23], value);
      this.invalid_ordered_sets = value;
      fieldSetFlags()[23] = true;
      return this;
    }

    /**
      * Checks whether the 'invalid_ordered_sets' field has been set.
      * @return True if the 'invalid_ordered_sets' field has been set, false otherwise.
      */
    public boolean hasInvalidOrderedSets() {
      return fieldSetFlags()[23];
    }


    /**
      * Clears the value of the 'invalid_ordered_sets' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearInvalidOrderedSets() {
      fieldSetFlags()[23] = false;
      return this;
    }

    /**
      * Gets the value of the 'frames_too_long' field.
      * @return The value.
      */
    public java.lang.Long getFramesTooLong() {
      return frames_too_long;
    }


    /**
      * Sets the value of the 'frames_too_long' field.
      * @param value The value of 'frames_too_long'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setFramesTooLong(long value) {
      validate(fields()[24], value);
      this.frames_too_long = value;
      fieldSetFlags()[24] = true;
      return this;
    }

    /**
      * Checks whether the 'frames_too_long' field has been set.
      * @return True if the 'frames_too_long' field has been set, false otherwise.
      */
    public boolean hasFramesTooLong() {
      return fieldSetFlags()[24];
    }


    /**
      * Clears the value of the 'frames_too_long' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearFramesTooLong() {
      fieldSetFlags()[24] = false;
      return this;
    }

    /**
      * Gets the value of the 'truncated_frames' field.
      * @return The value.
      */
    public java.lang.Long getTruncatedFrames() {
      return truncated_frames;
    }


    /**
      * Sets the value of the 'truncated_frames' field.
      * @param value The value of 'truncated_frames'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setTruncatedFrames(long value) {
      validate(fields()[25], value);
      this.truncated_frames = value;
      fieldSetFlags()[25] = true;
      return this;
    }

    /**
      * Checks whether the 'truncated_frames' field has been set.
      * @return True if the 'truncated_frames' field has been set, false otherwise.
      */
    public boolean hasTruncatedFrames() {
      return fieldSetFlags()[25];
    }


    /**
      * Clears the value of the 'truncated_frames' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearTruncatedFrames() {
      fieldSetFlags()[25] = false;
      return this;
    }

    /**
      * Gets the value of the 'out_encoded_err' field.
      * @return The value.
      */
    public java.lang.Long getOutEncodedErr() {
      return out_encoded_err;
    }


    /**
      * Sets the value of the 'out_encoded_err' field.
      * @param value The value of 'out_encoded_err'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setOutEncodedErr(long value) {
      validate(fields()[26], value);
      this.out_encoded_err = value;
      fieldSetFlags()[26] = true;
      return this;
    }

    /**
      * Checks whether the 'out_encoded_err' field has been set.
      * @return True if the 'out_encoded_err' field has been set, false otherwise.
      */
    public boolean hasOutEncodedErr() {
      return fieldSetFlags()[26];
    }


    /**
      * Clears the value of the 'out_encoded_err' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearOutEncodedErr() {
      fieldSetFlags()[26] = false;
      return this;
    }

    /**
      * Gets the value of the 'in_encoded_err' field.
      * @return The value.
      */
    public java.lang.Long getInEncodedErr() {
      return in_encoded_err;
    }


    /**
      * Sets the value of the 'in_encoded_err' field.
      * @param value The value of 'in_encoded_err'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setInEncodedErr(long value) {
      validate(fields()[27], value);
      this.in_encoded_err = value;
      fieldSetFlags()[27] = true;
      return this;
    }

    /**
      * Checks whether the 'in_encoded_err' field has been set.
      * @return True if the 'in_encoded_err' field has been set, false otherwise.
      */
    public boolean hasInEncodedErr() {
      return fieldSetFlags()[27];
    }


    /**
      * Clears the value of the 'in_encoded_err' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearInEncodedErr() {
      fieldSetFlags()[27] = false;
      return this;
    }

    /**
      * Gets the value of the 'crc_bad_eof' field.
      * @return The value.
      */
    public java.lang.Long getCrcBadEof() {
      return crc_bad_eof;
    }


    /**
      * Sets the value of the 'crc_bad_eof' field.
      * @param value The value of 'crc_bad_eof'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setCrcBadEof(long value) {
      validate(fields()[28], value);
      this.crc_bad_eof = value;
      fieldSetFlags()[28] = true;
      return this;
    }

    /**
      * Checks whether the 'crc_bad_eof' field has been set.
      * @return True if the 'crc_bad_eof' field has been set, false otherwise.
      */
    public boolean hasCrcBadEof() {
      return fieldSetFlags()[28];
    }


    /**
      * Clears the value of the 'crc_bad_eof' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearCrcBadEof() {
      fieldSetFlags()[28] = false;
      return this;
    }

    /**
      * Gets the value of the 'rx_link_reset' field.
      * @return The value.
      */
    public java.lang.Long getRxLinkReset() {
      return rx_link_reset;
    }


    /**
      * Sets the value of the 'rx_link_reset' field.
      * @param value The value of 'rx_link_reset'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setRxLinkReset(long value) {
      validate(fields()[29], value);
      this.rx_link_reset = value;
      fieldSetFlags()[29] = true;
      return this;
    }

    /**
      * Checks whether the 'rx_link_reset' field has been set.
      * @return True if the 'rx_link_reset' field has been set, false otherwise.
      */
    public boolean hasRxLinkReset() {
      return fieldSetFlags()[29];
    }


    /**
      * Clears the value of the 'rx_link_reset' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearRxLinkReset() {
      fieldSetFlags()[29] = false;
      return this;
    }

    /**
      * Gets the value of the 'tx_link_reset' field.
      * @return The value.
      */
    public java.lang.Long getTxLinkReset() {
      return tx_link_reset;
    }


    /**
      * Sets the value of the 'tx_link_reset' field.
      * @param value The value of 'tx_link_reset'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setTxLinkReset(long value) {
      validate(fields()[30], value);
      this.tx_link_reset = value;
      fieldSetFlags()[30] = true;
      return this;
    }

    /**
      * Checks whether the 'tx_link_reset' field has been set.
      * @return True if the 'tx_link_reset' field has been set, false otherwise.
      */
    public boolean hasTxLinkReset() {
      return fieldSetFlags()[30];
    }


    /**
      * Clears the value of the 'tx_link_reset' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearTxLinkReset() {
      fieldSetFlags()[30] = false;
      return this;
    }

    /**
      * Gets the value of the 'bad_eof' field.
      * @return The value.
      */
    public java.lang.Long getBadEof() {
      return bad_eof;
    }


    /**
      * Sets the value of the 'bad_eof' field.
      * @param value The value of 'bad_eof'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setBadEof(long value) {
      validate(fields()[31], value);
      this.bad_eof = value;
      fieldSetFlags()[31] = true;
      return this;
    }

    /**
      * Checks whether the 'bad_eof' field has been set.
      * @return True if the 'bad_eof' field has been set, false otherwise.
      */
    public boolean hasBadEof() {
      return fieldSetFlags()[31];
    }


    /**
      * Clears the value of the 'bad_eof' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearBadEof() {
      fieldSetFlags()[31] = false;
      return this;
    }

    /**
      * Gets the value of the 'single_credit_loss' field.
      * @return The value.
      */
    public java.lang.Long getSingleCreditLoss() {
      return single_credit_loss;
    }


    /**
      * Sets the value of the 'single_credit_loss' field.
      * @param value The value of 'single_credit_loss'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setSingleCreditLoss(long value) {
      validate(fields()[32], value);
      this.single_credit_loss = value;
      fieldSetFlags()[32] = true;
      return this;
    }

    /**
      * Checks whether the 'single_credit_loss' field has been set.
      * @return True if the 'single_credit_loss' field has been set, false otherwise.
      */
    public boolean hasSingleCreditLoss() {
      return fieldSetFlags()[32];
    }


    /**
      * Clears the value of the 'single_credit_loss' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearSingleCreditLoss() {
      fieldSetFlags()[32] = false;
      return this;
    }

    /**
      * Gets the value of the 'multi_credit_loss' field.
      * @return The value.
      */
    public java.lang.Long getMultiCreditLoss() {
      return multi_credit_loss;
    }


    /**
      * Sets the value of the 'multi_credit_loss' field.
      * @param value The value of 'multi_credit_loss'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setMultiCreditLoss(long value) {
      validate(fields()[33], value);
      this.multi_credit_loss = value;
      fieldSetFlags()[33] = true;
      return this;
    }

    /**
      * Checks whether the 'multi_credit_loss' field has been set.
      * @return True if the 'multi_credit_loss' field has been set, false otherwise.
      */
    public boolean hasMultiCreditLoss() {
      return fieldSetFlags()[33];
    }


    /**
      * Clears the value of the 'multi_credit_loss' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearMultiCreditLoss() {
      fieldSetFlags()[33] = false;
      return this;
    }

    /**
      * Gets the value of the 'other_credit_loss' field.
      * @return The value.
      */
    public java.lang.Long getOtherCreditLoss() {
      return other_credit_loss;
    }


    /**
      * Sets the value of the 'other_credit_loss' field.
      * @param value The value of 'other_credit_loss'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setOtherCreditLoss(long value) {
      validate(fields()[34], value);
      this.other_credit_loss = value;
      fieldSetFlags()[34] = true;
      return this;
    }

    /**
      * Checks whether the 'other_credit_loss' field has been set.
      * @return True if the 'other_credit_loss' field has been set, false otherwise.
      */
    public boolean hasOtherCreditLoss() {
      return fieldSetFlags()[34];
    }


    /**
      * Clears the value of the 'other_credit_loss' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearOtherCreditLoss() {
      fieldSetFlags()[34] = false;
      return this;
    }

    /**
      * Gets the value of the 'txq_latency' field.
      * @return The value.
      */
    public java.lang.Integer getTxqLatency() {
      return txq_latency;
    }


    /**
      * Sets the value of the 'txq_latency' field.
      * @param value The value of 'txq_latency'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setTxqLatency(int value) {
      validate(fields()[35], value);
      this.txq_latency = value;
      fieldSetFlags()[35] = true;
      return this;
    }

    /**
      * Checks whether the 'txq_latency' field has been set.
      * @return True if the 'txq_latency' field has been set, false otherwise.
      */
    public boolean hasTxqLatency() {
      return fieldSetFlags()[35];
    }


    /**
      * Clears the value of the 'txq_latency' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearTxqLatency() {
      fieldSetFlags()[35] = false;
      return this;
    }

    /**
      * Gets the value of the 'congestion_state' field.
      * @return The value.
      */
    public java.lang.Integer getCongestionState() {
      return congestion_state;
    }


    /**
      * Sets the value of the 'congestion_state' field.
      * @param value The value of 'congestion_state'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setCongestionState(int value) {
      validate(fields()[36], value);
      this.congestion_state = value;
      fieldSetFlags()[36] = true;
      return this;
    }

    /**
      * Checks whether the 'congestion_state' field has been set.
      * @return True if the 'congestion_state' field has been set, false otherwise.
      */
    public boolean hasCongestionState() {
      return fieldSetFlags()[36];
    }


    /**
      * Clears the value of the 'congestion_state' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearCongestionState() {
      fieldSetFlags()[36] = false;
      return this;
    }

    /**
      * Gets the value of the 'congestion_time' field.
      * @return The value.
      */
    public java.lang.Long getCongestionTime() {
      return congestion_time;
    }


    /**
      * Sets the value of the 'congestion_time' field.
      * @param value The value of 'congestion_time'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setCongestionTime(long value) {
      validate(fields()[37], value);
      this.congestion_time = value;
      fieldSetFlags()[37] = true;
      return this;
    }

    /**
      * Checks whether the 'congestion_time' field has been set.
      * @return True if the 'congestion_time' field has been set, false otherwise.
      */
    public boolean hasCongestionTime() {
      return fieldSetFlags()[37];
    }


    /**
      * Clears the value of the 'congestion_time' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearCongestionTime() {
      fieldSetFlags()[37] = false;
      return this;
    }

    /**
      * Gets the value of the 'sfp_temperature' field.
      * @return The value.
      */
    public java.lang.Integer getSfpTemperature() {
      return sfp_temperature;
    }


    /**
      * Sets the value of the 'sfp_temperature' field.
      * @param value The value of 'sfp_temperature'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setSfpTemperature(int value) {
      validate(fields()[38], value);
      this.sfp_temperature = value;
      fieldSetFlags()[38] = true;
      return this;
    }

    /**
      * Checks whether the 'sfp_temperature' field has been set.
      * @return True if the 'sfp_temperature' field has been set, false otherwise.
      */
    public boolean hasSfpTemperature() {
      return fieldSetFlags()[38];
    }


    /**
      * Clears the value of the 'sfp_temperature' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearSfpTemperature() {
      fieldSetFlags()[38] = false;
      return this;
    }

    /**
      * Gets the value of the 'sfp_current' field.
      * @return The value.
      */
    public java.lang.Float getSfpCurrent() {
      return sfp_current;
    }


    /**
      * Sets the value of the 'sfp_current' field.
      * @param value The value of 'sfp_current'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setSfpCurrent(float value) {
      validate(fields()[39], value);
      this.sfp_current = value;
      fieldSetFlags()[39] = true;
      return this;
    }

    /**
      * Checks whether the 'sfp_current' field has been set.
      * @return True if the 'sfp_current' field has been set, false otherwise.
      */
    public boolean hasSfpCurrent() {
      return fieldSetFlags()[39];
    }


    /**
      * Clears the value of the 'sfp_current' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearSfpCurrent() {
      fieldSetFlags()[39] = false;
      return this;
    }

    /**
      * Gets the value of the 'sfp_volt' field.
      * @return The value.
      */
    public java.lang.Float getSfpVolt() {
      return sfp_volt;
    }


    /**
      * Sets the value of the 'sfp_volt' field.
      * @param value The value of 'sfp_volt'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setSfpVolt(float value) {
      validate(fields()[40], value);
      this.sfp_volt = value;
      fieldSetFlags()[40] = true;
      return this;
    }

    /**
      * Checks whether the 'sfp_volt' field has been set.
      * @return True if the 'sfp_volt' field has been set, false otherwise.
      */
    public boolean hasSfpVolt() {
      return fieldSetFlags()[40];
    }


    /**
      * Clears the value of the 'sfp_volt' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearSfpVolt() {
      fieldSetFlags()[40] = false;
      return this;
    }

    /**
      * Gets the value of the 'sfp_rx_power' field.
      * @return The value.
      */
    public java.lang.Float getSfpRxPower() {
      return sfp_rx_power;
    }


    /**
      * Sets the value of the 'sfp_rx_power' field.
      * @param value The value of 'sfp_rx_power'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setSfpRxPower(float value) {
      validate(fields()[41], value);
      this.sfp_rx_power = value;
      fieldSetFlags()[41] = true;
      return this;
    }

    /**
      * Checks whether the 'sfp_rx_power' field has been set.
      * @return True if the 'sfp_rx_power' field has been set, false otherwise.
      */
    public boolean hasSfpRxPower() {
      return fieldSetFlags()[41];
    }


    /**
      * Clears the value of the 'sfp_rx_power' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearSfpRxPower() {
      fieldSetFlags()[41] = false;
      return this;
    }

    /**
      * Gets the value of the 'sfp_tx_power' field.
      * @return The value.
      */
    public java.lang.Float getSfpTxPower() {
      return sfp_tx_power;
    }


    /**
      * Sets the value of the 'sfp_tx_power' field.
      * @param value The value of 'sfp_tx_power'.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder setSfpTxPower(float value) {
      validate(fields()[42], value);
      this.sfp_tx_power = value;
      fieldSetFlags()[42] = true;
      return this;
    }

    /**
      * Checks whether the 'sfp_tx_power' field has been set.
      * @return True if the 'sfp_tx_power' field has been set, false otherwise.
      */
    public boolean hasSfpTxPower() {
      return fieldSetFlags()[42];
    }


    /**
      * Clears the value of the 'sfp_tx_power' field.
      * @return This builder.
      */
    public com.obroren.streaming.PortMetrics.Builder clearSfpTxPower() {
      fieldSetFlags()[42] = false;
      return this;
    }

    /**
     * For each field, uses the builder value if its flag is set, else the schema default. With no
     * defaults declared, any unset field makes defaultValue throw, so build() succeeds only when
     * all 43 flags are set.
     */
    @Override
    @SuppressWarnings("unchecked")
    public PortMetrics build() {
      try {
        // The new record is filled in full before it is returned; a half-built record is never
        // returned.
        PortMetrics record = new PortMetrics();
        record.switch_wwn = fieldSetFlags()[0] ? this.switch_wwn : (java.lang.CharSequence) defaultValue(fields()[0]);
        record.port_wwn = fieldSetFlags()[1] ? this.port_wwn : (java.lang.CharSequence) defaultValue(fields()[1]);
        // A null returned from defaultValue would throw NullPointerException when unboxed. The
        // catch below turns that, and a missing default, into an AvroRuntimeException.
        record.stats_time = fieldSetFlags()[2] ? this.stats_time : (java.lang.Long) defaultValue(fields()[2]);
        record.port_number = fieldSetFlags()[3] ? this.port_number : (java.lang.CharSequence) defaultValue(fields()[3]);
        record.out_frames = fieldSetFlags()[4] ? this.out_frames : (java.lang.Long) defaultValue(fields()[4]);
        record.in_frames = fieldSetFlags()[5] ? this.in_frames : (java.lang.Long) defaultValue(fields()[5]);
        record.out_octets = fieldSetFlags()[6] ? this.out_octets : (java.lang.Long) defaultValue(fields()[6]);
        record.in_octets = fieldSetFlags()[7] ? this.in_octets : (java.lang.Long) defaultValue(fields()[7]);
        record.in_crc_errors = fieldSetFlags()[8] ? this.in_crc_errors : (java.lang.Long) defaultValue(fields()[8]);
        record.link_failures = fieldSetFlags()[9] ? this.link_failures : (java.lang.Long) defaultValue(fields()[9]);
        record.loss_of_signal = fieldSetFlags()[10] ? this.loss_of_signal : (java.lang.Long) defaultValue(fields()[10]);
        record.loss_of_sync = fieldSetFlags()[11] ? this.loss_of_sync : (java.lang.Long) defaultValue(fields()[11]);
        record.invalid_transmission_words = fieldSetFlags()[12] ? this.invalid_transmission_words : (java.lang.Long) defaultValue(fields()[12]);
        record.primitive_sequence_protocol_error = fieldSetFlags()[13] ? this.primitive_sequence_protocol_error : (java.lang.Long) defaultValue(fields()[13]);
        record.class3_discards = fieldSetFlags()[14] ? this.class3_discards : (java.lang.Long) defaultValue(fields()[14]);
        record.class3_discards_other = fieldSetFlags()[15] ? this.class3_discards_other : (java.lang.Long) defaultValue(fields()[15]);
        record.class3_in_discards = fieldSetFlags()[16] ? this.class3_in_discards : (java.lang.Long) defaultValue(fields()[16]);
        record.class3_out_discards = fieldSetFlags()[17] ? this.class3_out_discards : (java.lang.Long) defaultValue(fields()[17]);
        record.class3_out_unreachable = fieldSetFlags()[18] ? this.class3_out_unreachable : (java.lang.Long) defaultValue(fields()[18]);
        record.pcs_error = fieldSetFlags()[19] ? this.pcs_error : (java.lang.Long) defaultValue(fields()[19]);
        record.fec_corrected = fieldSetFlags()[20] ? this.fec_corrected : (java.lang.Long) defaultValue(fields()[20]);
        record.fec_uncorrected = fieldSetFlags()[21] ? this.fec_uncorrected : (java.lang.Long) defaultValue(fields()[21]);
        record.bb_credit_zero = fieldSetFlags()[22] ? this.bb_credit_zero : (java.lang.Long) defaultValue(fields()[22]);
        record.invalid_ordered_sets = fieldSetFlags()[23] ? this.invalid_ordered_sets : (java.lang.Long) defaultValue(fields()[23]);
        record.frames_too_long = fieldSetFlags()[24] ? this.frames_too_long : (java.lang.Long) defaultValue(fields()[24]);
        record.truncated_frames = fieldSetFlags()[25] ? this.truncated_frames : (java.lang.Long) defaultValue(fields()[25]);
        record.out_encoded_err = fieldSetFlags()[26] ? this.out_encoded_err : (java.lang.Long) defaultValue(fields()[26]);
        record.in_encoded_err = fieldSetFlags()[27] ? this.in_encoded_err : (java.lang.Long) defaultValue(fields()[27]);
        record.crc_bad_eof = fieldSetFlags()[28] ? this.crc_bad_eof : (java.lang.Long) defaultValue(fields()[28]);
        record.rx_link_reset = fieldSetFlags()[29] ? this.rx_link_reset : (java.lang.Long) defaultValue(fields()[29]);
        record.tx_link_reset = fieldSetFlags()[30] ? this.tx_link_reset : (java.lang.Long) defaultValue(fields()[30]);
        record.bad_eof = fieldSetFlags()[31] ? this.bad_eof : (java.lang.Long) defaultValue(fields()[31]);
        record.single_credit_loss = fieldSetFlags()[32] ? this.single_credit_loss : (java.lang.Long) defaultValue(fields()[32]);
        record.multi_credit_loss = fieldSetFlags()[33] ? this.multi_credit_loss : (java.lang.Long) defaultValue(fields()[33]);
        record.other_credit_loss = fieldSetFlags()[34] ? this.other_credit_loss : (java.lang.Long) defaultValue(fields()[34]);
        record.txq_latency = fieldSetFlags()[35] ? this.txq_latency : (java.lang.Integer) defaultValue(fields()[35]);
        record.congestion_state = fieldSetFlags()[36] ? this.congestion_state : (java.lang.Integer) defaultValue(fields()[36]);
        record.congestion_time = fieldSetFlags()[37] ? this.congestion_time : (java.lang.Long) defaultValue(fields()[37]);
        record.sfp_temperature = fieldSetFlags()[38] ? this.sfp_temperature : (java.lang.Integer) defaultValue(fields()[38]);
        record.sfp_current = fieldSetFlags()[39] ? this.sfp_current : (java.lang.Float) defaultValue(fields()[39]);
        record.sfp_volt = fieldSetFlags()[40] ? this.sfp_volt : (java.lang.Float) defaultValue(fields()[40]);
        record.sfp_rx_power = fieldSetFlags()[41] ? this.sfp_rx_power : (java.lang.Float) defaultValue(fields()[41]);
        record.sfp_tx_power = fieldSetFlags()[42] ? this.sfp_tx_power : (java.lang.Float) defaultValue(fields()[42]);
        return record;
      } catch (java.lang.Exception e) {
        // Wraps every failure, including checked exceptions from defaultValue, so callers see a
        // single unchecked exception type.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * Writer used by Java serialization. It writes the plain Avro binary body with no single-object
   * header, so its bytes differ from toByteBuffer output.
   */
  private static final org.apache.avro.io.DatumWriter<PortMetrics>
    WRITER$ = (org.apache.avro.io.DatumWriter<PortMetrics>)MODEL$.createDatumWriter(SCHEMA$);

  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Encoding fails if a string field is null.
    WRITER$.write(this, SpecificData.getEncoder(out));
  }

  /**
   * Reads with SCHEMA$ as both writer and reader schema, so the stream must have been written by
   * writeExternal with this same schema.
   */
  private static final org.apache.avro.io.DatumReader<PortMetrics>
    READER$ = (org.apache.avro.io.DatumReader<PortMetrics>)MODEL$.createDatumReader(SCHEMA$);

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this instance in place, overwriting every field in schema order.
    READER$.read(this, SpecificData.getDecoder(in));
  }

}
