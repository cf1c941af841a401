/*
 * Carries a password and session policy for the API as fourteen text fields plus one Boolean. Each
 * field has a chaining method that returns this, a getter and a setter; none of them parses,
 * validates or range-checks a value. equals and hashCode both use all fifteen fields, and toString
 * prints one per line through toIndentedString.
 */
package com.obroren.swagger.model.rbac;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class PolicyDetails {
  /**
   * Held as text, not as a number, so "8" and "08" are different values to equals and hashCode.
   * Any numeric meaning has to be parsed by the code that reads it.
   */
  private String minimumLength = null;

  private String uppercaseLetters = null;

  private String lowercaseLetters = null;

  private String numbers = null;

  /**
   * The field, chaining method, getter, setter and toString label all use this same spelling.
   */
  private String specialCharcter = null;

  private String maximumRepeat = null;

  private String maximumSequence = null;

  /**
   * Stored as a String, not a Boolean, so equals matches it by exact text.
   */
  private String passwordExpires = null;

  private String lockoutAttempts = null;

  private String lockoutDuration = null;

  /**
   * Only stored and compared here. Nothing ties it to passwordExpires or warningPeriod.
   */
  private String passwordAge = null;

  private String historyCount = null;

  private String warningPeriod = null;

  private String inactiveLockoutTime = null;

  /**
   * The only Boolean field. null, TRUE and FALSE are three distinct values under equals.
   */
  private Boolean dashboardKeepAlive = null;

  /**
   * Returns this so that calls can be chained, e.g. new
   * PolicyDetails().minimumLength("8").historyCount("5") sets two fields in one expression.
   * setMinimumLength has the same effect but returns nothing.
   */
  public PolicyDetails minimumLength(String minimumLength) {
    this.minimumLength = minimumLength;
    return this;
  }

   /**
   * Minimum letter allowed for password
   * @return minimumLength
  **/
  @ApiModelProperty(value = "Minimum letter allowed for password")
  public String getMinimumLength() {
    return minimumLength;
  }

  /**
   * Accepts null and an empty string without complaint; a later toString prints null for the
   * former and nothing after the label for the latter.
   */
  public void setMinimumLength(String minimumLength) {
    this.minimumLength = minimumLength;
  }

  public PolicyDetails uppercaseLetters(String uppercaseLetters) {
    this.uppercaseLetters = uppercaseLetters;
    return this;
  }

   /**
   * Number of uppercase letters allowed for password
   * @return uppercaseLetters
  **/
  @ApiModelProperty(value = "Number of uppercase letters allowed for password")
  public String getUppercaseLetters() {
    return uppercaseLetters;
  }

  public void setUppercaseLetters(String uppercaseLetters) {
    this.uppercaseLetters = uppercaseLetters;
  }

  public PolicyDetails lowercaseLetters(String lowercaseLetters) {
    this.lowercaseLetters = lowercaseLetters;
    return this;
  }

   /**
   * Number of lowercase letters allowed for password
   * @return lowercaseLetters
  **/
  @ApiModelProperty(value = "Number of lowercase letters allowed for password")
  public String getLowercaseLetters() {
    return lowercaseLetters;
  }

  public void setLowercaseLetters(String lowercaseLetters) {
    this.lowercaseLetters = lowercaseLetters;
  }

  public PolicyDetails numbers(String numbers) {
    this.numbers = numbers;
    return this;
  }

   /**
   * Number of numeric letters allowed for password
   * @return numbers
  **/
  @ApiModelProperty(value = "Number of numeric letters allowed for password")
  public String getNumbers() {
    return numbers;
  }

  public void setNumbers(String numbers) {
    this.numbers = numbers;
  }

  public PolicyDetails specialCharcter(String specialCharcter) {
    this.specialCharcter = specialCharcter;
    return this;
  }

   /**
   * Number of special Charcter letters allowed for password
   * @return specialCharcter
  **/
  @ApiModelProperty(value = "Number of special Charcter letters allowed for password")
  public String getSpecialCharcter() {
    return specialCharcter;
  }

  public void setSpecialCharcter(String specialCharcter) {
    this.specialCharcter = specialCharcter;
  }

  public PolicyDetails maximumRepeat(String maximumRepeat) {
    this.maximumRepeat = maximumRepeat;
    return this;
  }

   /**
   * Number of times repeated letters allowed for password
   * @return maximumRepeat
  **/
  @ApiModelProperty(value = "Number of times repeated letters allowed for password")
  public String getMaximumRepeat() {
    return maximumRepeat;
  }

  public void setMaximumRepeat(String maximumRepeat) {
    this.maximumRepeat = maximumRepeat;
  }

  public PolicyDetails maximumSequence(String maximumSequence) {
    this.maximumSequence = maximumSequence;
    return this;
  }

   /**
   * Number of maximum sequence allowed for password
   * @return maximumSequence
  **/
  @ApiModelProperty(value = "Number of maximum sequence allowed for password")
  public String getMaximumSequence() {
    return maximumSequence;
  }

  public void setMaximumSequence(String maximumSequence) {
    this.maximumSequence = maximumSequence;
  }

  public PolicyDetails passwordExpires(String passwordExpires) {
    this.passwordExpires = passwordExpires;
    return this;
  }

   /**
   * wheather the password is expired or not
   * @return passwordExpires
  **/
  @ApiModelProperty(value = "wheather the password is expired or not")
  public String getPasswordExpires() {
    return passwordExpires;
  }

  public void setPasswordExpires(String passwordExpires) {
    this.passwordExpires = passwordExpires;
  }

  /**
   * Any text is accepted, including a non-numeric value; nothing here checks that it is a count.
   */
  public PolicyDetails lockoutAttempts(String lockoutAttempts) {
    this.lockoutAttempts = lockoutAttempts;
    return this;
  }

   /**
   * Number of times user will allowed to tpye wrong password
   * @return lockoutAttempts
  **/
  @ApiModelProperty(value = "Number of times user will allowed to tpye wrong password")
  public String getLockoutAttempts() {
    return lockoutAttempts;
  }

  public void setLockoutAttempts(String lockoutAttempts) {
    this.lockoutAttempts = lockoutAttempts;
  }

  public PolicyDetails lockoutDuration(String lockoutDuration) {
    this.lockoutDuration = lockoutDuration;
    return this;
  }

   /**
   * lockout duration
   * @return lockoutDuration
  **/
  @ApiModelProperty(value = "lockout duration")
  public String getLockoutDuration() {
    return lockoutDuration;
  }

  public void setLockoutDuration(String lockoutDuration) {
    this.lockoutDuration = lockoutDuration;
  }

  public PolicyDetails passwordAge(String passwordAge) {
    this.passwordAge = passwordAge;
    return this;
  }

   /**
   * Age of the password.
   * @return passwordAge
  **/
  @ApiModelProperty(value = "Age of the password.")
  public String getPasswordAge() {
    return passwordAge;
  }

  public void setPasswordAge(String passwordAge) {
    this.passwordAge = passwordAge;
  }

  public PolicyDetails historyCount(String historyCount) {
    this.historyCount = historyCount;
    return this;
  }

   /**
   * Number of last password remembered
   * @return historyCount
  **/
  @ApiModelProperty(value = "Number of last password remembered")
  public String getHistoryCount() {
    return historyCount;
  }

  public void setHistoryCount(String historyCount) {
    this.historyCount = historyCount;
  }

  public PolicyDetails warningPeriod(String warningPeriod) {
    this.warningPeriod = warningPeriod;
    return this;
  }

   /**
   * Warning period for password expires.
   * @return warningPeriod
  **/
  @ApiModelProperty(value = "Warning period for password expires.")
  public String getWarningPeriod() {
    return warningPeriod;
  }

  public void setWarningPeriod(String warningPeriod) {
    this.warningPeriod = warningPeriod;
  }

  /**
   * Stored exactly as given; no unit is attached to the value here.
   */
  public PolicyDetails inactiveLockoutTime(String inactiveLockoutTime) {
    this.inactiveLockoutTime = inactiveLockoutTime;
    return this;
  }

   /**
   * Inactive logout duration.
   * @return inactiveLockoutTime
  **/
  @ApiModelProperty(value = "Inactive logout duration.")
  public String getInactiveLockoutTime() {
    return inactiveLockoutTime;
  }

  public void setInactiveLockoutTime(String inactiveLockoutTime) {
    this.inactiveLockoutTime = inactiveLockoutTime;
  }

  /**
   * Chaining form of setDashboardKeepAlive; passing null clears the setting back to its initial
   * state.
   */
  public PolicyDetails dashboardKeepAlive(Boolean dashboardKeepAlive) {
    this.dashboardKeepAlive = dashboardKeepAlive;
    return this;
  }

   /**
   * Allows the dashboard keep alive after session expired.
   * @return dashboardKeepAlive
  **/
  @ApiModelProperty(value = "Allows the dashboard keep alive after session expired.")
  public Boolean getDashboardKeepAlive() {
    return dashboardKeepAlive;
  }

  public void setDashboardKeepAlive(Boolean dashboardKeepAlive) {
    this.dashboardKeepAlive = dashboardKeepAlive;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // With the getClass comparison, an instance of a subclass never equals a PolicyDetails.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PolicyDetails policyDetails = (PolicyDetails) o;
    // Each field is compared with Objects.equals, so two null fields match while a null and an
    // empty string do not. String comparison is case-sensitive, so "True" and "true" in
    // passwordExpires make two objects unequal.
    return Objects.equals(this.minimumLength, policyDetails.minimumLength) &&
        Objects.equals(this.uppercaseLetters, policyDetails.uppercaseLetters) &&
        Objects.equals(this.lowercaseLetters, policyDetails.lowercaseLetters) &&
        Objects.equals(this.numbers, policyDetails.numbers) &&
        Objects.equals(this.specialCharcter, policyDetails.specialCharcter) &&
        Objects.equals(this.maximumRepeat, policyDetails.maximumRepeat) &&
        Objects.equals(this.maximumSequence, policyDetails.maximumSequence) &&
        Objects.equals(this.passwordExpires, policyDetails.passwordExpires) &&
        Objects.equals(this.lockoutAttempts, policyDetails.lockoutAttempts) &&
        Objects.equals(this.lockoutDuration, policyDetails.lockoutDuration) &&
        Objects.equals(this.passwordAge, policyDetails.passwordAge) &&
        Objects.equals(this.historyCount, policyDetails.historyCount) &&
        Objects.equals(this.warningPeriod, policyDetails.warningPeriod) &&
        Objects.equals(this.inactiveLockoutTime, policyDetails.inactiveLockoutTime) &&
        Objects.equals(this.dashboardKeepAlive, policyDetails.dashboardKeepAlive);
  }

  @Override
  public int hashCode() {
    // Hashes the same fifteen fields that equals compares, so equal policies produce equal hashes.
    return Objects.hash(minimumLength, uppercaseLetters, lowercaseLetters, numbers, specialCharcter, maximumRepeat, maximumSequence, passwordExpires, lockoutAttempts, lockoutDuration, passwordAge, historyCount, warningPeriod, inactiveLockoutTime, dashboardKeepAlive);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output has the form "class PolicyDetails {", then one "    field: value" line per field,
    // then "}".
    sb.append("class PolicyDetails {\n");
    
    sb.append("    minimumLength: ").append(toIndentedString(minimumLength)).append("\n");
    sb.append("    uppercaseLetters: ").append(toIndentedString(uppercaseLetters)).append("\n");
    sb.append("    lowercaseLetters: ").append(toIndentedString(lowercaseLetters)).append("\n");
    sb.append("    numbers: ").append(toIndentedString(numbers)).append("\n");
    sb.append("    specialCharcter: ").append(toIndentedString(specialCharcter)).append("\n");
    sb.append("    maximumRepeat: ").append(toIndentedString(maximumRepeat)).append("\n");
    sb.append("    maximumSequence: ").append(toIndentedString(maximumSequence)).append("\n");
    sb.append("    passwordExpires: ").append(toIndentedString(passwordExpires)).append("\n");
    sb.append("    lockoutAttempts: ").append(toIndentedString(lockoutAttempts)).append("\n");
    sb.append("    lockoutDuration: ").append(toIndentedString(lockoutDuration)).append("\n");
    sb.append("    passwordAge: ").append(toIndentedString(passwordAge)).append("\n");
    sb.append("    historyCount: ").append(toIndentedString(historyCount)).append("\n");
    sb.append("    warningPeriod: ").append(toIndentedString(warningPeriod)).append("\n");
    sb.append("    inactiveLockoutTime: ").append(toIndentedString(inactiveLockoutTime)).append("\n");
    // A Boolean prints as true, false or null.
    sb.append("    dashboardKeepAlive: ").append(toIndentedString(dashboardKeepAlive)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null, so an unset setting is visible in the output.
    if (o == null) {
      return "null";
    }
    // Replaces each newline with a newline plus four spaces, e.g. "x\ny" becomes "x\n    y", so a
    // multi-line value stays indented under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
