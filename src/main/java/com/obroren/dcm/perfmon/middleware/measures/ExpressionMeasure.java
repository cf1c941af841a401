/*
 * Turns a formula over named measures into an expression the math parser can evaluate, and
 * computes the inputs for it. parse walks the formula once. It turns each bare or indexed measure
 * reference into a SingleComponent and each MIN, MAX, AVG or SUM(...) call into a
 * CompositeComponent, then writes a template in which every component is replaced by a generated
 * variable name (a, b, ...) and integer literals gain a decimal part; that template goes to the
 * parser. Each component's getValue reads raw readings from an OID-to-text map and passes them
 * through the data cache, and eval binds a list of values, in component order, to the variable
 * names and evaluates. Parsing is lazy: the getters call parse, which does nothing once a template
 * exists.
 */
package com.obroren.dcm.perfmon.middleware.measures;

import com.altatix.mathparser.IMathParser;
import com.altatix.mathparser.MathParserFactory;
import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants;
import com.obroren.dcm.perfmon.common.measures.MeasureType;
import com.obroren.dcm.perfmon.common.util.IndexedStringTokenizer;
import com.obroren.dcm.perfmon.common.util.MutableInteger;
import com.obroren.dcm.perfmon.common.util.PerfmonUtil;
import com.obroren.dcm.perfmon.middleware.util.MeasureDataCacheUtil;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;


public class ExpressionMeasure extends AbstractMeasure {

    private static final long serialVersionUID = 7247788691865668318L;
    
    /**
     * Token separators for parse. Dots and commas are not separators, so an indexed reference such
     * as name.1.2 or a decimal such as 0.5 stays one token, and the comma-separated body of an
     * aggregation is read by parseAggregations rather than by the tokenizer.
     */
    public final static String EQUATION_DELIMITERS = " +-*/()";
    public static final String EMPTY_STRING = "";
    public static final String DOT = ".";
    /**
     * Appended by parse to numeric tokens that have no dot, so 100 reaches the parser as 100.0
     * while 0.5 is copied unchanged.
     */
    public static final String DOT_ZERO = ".0";
    public static final String VAR_PREFIX = "a";
    
    /**
     * When true, eval returns 0 instead of a NaN or infinite result; it starts true and this class
     * never changes it.
     */
    boolean treatNanAsZero = true;

    /**
     * SIG marks a component holding one bare measure reference; the other constants are the
     * function names recognised in formulas, matched case-sensitively, so a lowercase sum is
     * looked up as a measure name instead.
     */
    public enum AggregationType implements Serializable {
        SIG("SIG".intern(), (short) 0), MIN("MIN".intern(), (short) 1), MAX("MAX".intern(),
                (short) 2), AVG("AVG".intern(), (short) 3), SUM("SUM".intern(),
                        (short) 4);

        AggregationType(String name, short code) {
            this.name = name;
            this.code = code;
        }

        /**
         * Maps the numeric code back to its constant and returns null for any code outside 0 to 4.
         * It is an instance method, so it must be called on some existing constant.
         */
        public AggregationType valueOf(short code) {
            switch (code) {
                case 0:
                    return SIG;
                case 1:
                    return MIN;
                case 2:
                    return MAX;
                case 3:
                    return AVG;
                case 4:
                    return SUM;
            }
            return null;
        }

        /**
         * Both sides are interned, so == here acts as a case-sensitive equals: SUM matches, Sum
         * yields null. The name must not be null, since intern is called on it.
         */
        public static AggregationType getAggregationType(String name) {
            name = name.intern();
            for (AggregationType op : AggregationType.values()) {
                if (op.name == name) {
                    return op;
                }
            }
            return null;
        }
        short code;
        String name;
    }

    transient String tableOid;
    transient boolean indexMismatched;
    /**
     * The formula with each component replaced by its variable name; it stays null until a parse
     * succeeds, and isParsed tests exactly that, so it doubles as the parsed flag.
     */
    transient String valueTemplate;
    /**
     * Transient fields come back null after deserialization instead of being initialised, which is
     * why parse recreates the parser and both collections when they are null.
     */
    transient IMathParser parser = (IMathParser) MathParserFactory.create();
    /**
     * Components in formula order; the component at index i is bound to the variable
     * getVariableNameFromIndex(i), so the value list given to eval must follow this order.
     */
    private transient List<Component> stagedComponent = new ArrayList<Component>();
    /**
     * Measure dbId to every staged component that uses that measure; only insertComponentToMap
     * fills it, and parse empties it.
     */
    private transient Map<Integer, List<Component>> components = new HashMap<Integer, List<Component>>();


    /**
     * Copies id, name, formula (the domain detail), unit and description; isSystemMeasure is true
     * only when the domain flag is present and equals 1.
     */
    public ExpressionMeasure(Measure measure) {
        this(measure.getId().intValue(), measure.getName(), measure.getDetail(), measure.getUnit(), measure.getDescription());
        this.isSystemMeasure = measure.getIsSystem()!=null && measure.getIsSystem()==(short)1;
    }

    /**
     * The parse state declared in this class is not copied here, so the copy parses its formula
     * again on first use.
     */
    public ExpressionMeasure(ExpressionMeasure measure) {
        super(measure);
    }

    public ExpressionMeasure() {
        this(0, EMPTY_STRING, EMPTY_STRING, "");
    }

    public ExpressionMeasure(int dbId, String name, String formula, String unit) {
        this(dbId, name, formula, unit, null);
    }

    public ExpressionMeasure(int dbId, String name, String formula, String unit, String description) {
        super(MeasureType.EXPRESSION,  dbId, name, formula,  unit, description);
    }

    /**
     * The formula lives in the inherited detail field, where the constructors put it.
     */
    public String getFormula() {
        return detail;
    }

    /**
     * Caches into the inherited oids list. If the list already holds entries, they are returned as
     * is. Otherwise the OIDs of every measure of every component (parsing first through
     * getComponents) are appended in formula order, with repeats when a measure occurs more than
     * once, and that same list is returned.
     */
    @Override
    public List<String> getOids() {       
        if(CollectionUtils.isNotEmpty(this.oids)){
            return this.oids;
        }
        
        for (Component component : getComponents()) {
            List<AbstractMeasure> measures = component.getMeasures();
            if (CollectionUtils.isNotEmpty(measures)) {
                measures.stream().forEach(measure -> {
                    oids.addAll(measure.getOids());
                });
            }
        }
        return oids;
    }

    /**
     * Parses without throwing: a ParseError leaves the measure unparsed and is dropped.
     */
    public void parse() {
        parse(false);
    }

    /**
     * Replaces each measure reference or aggregation in the formula with a generated
     * variable name and hands the resulting expression to the math parser.
     */
    public void parse(boolean throwError) {
        // The template is assigned only after the whole formula is processed. So after a failed
        // parse, this check lets every later call try again, and getComponents can then return the
        // components staged before the error.
        if (isParsed())
            return;

        StringBuilder resultEquation = new StringBuilder();

        // Cleared before reparsing so a retry after a failed attempt does not append to the
        // earlier components.
        if (components == null)
            components = new HashMap<>();
        else
            components.clear();
        if (stagedComponent == null)
            stagedComponent = new ArrayList<Component>();
        else
            stagedComponent.clear();
        if (parser == null)
            parser = (IMathParser) MathParserFactory.create();

        String equation = getFormula();

        Component comp;

        // lastTokenEndIndex marks where the previous token ended, so the operators, spaces and
        // brackets between tokens are copied verbatim. varIndex numbers the components. skipIndex
        // is -1 normally; after an aggregation it holds the position just past the closing
        // bracket, and tokens ending before it belong to the aggregation body.
        int lastTokenEndIndex = 0;
        int varIndex = 0;
        MutableInteger skipIndex = new MutableInteger(-1);

        try {
            IndexedStringTokenizer st = new IndexedStringTokenizer(equation, EQUATION_DELIMITERS);
            while (st.hasMoreTokens()) {
                // Copies the text between tokens. While skipping, nothing is copied until a token
                // starts beyond the aggregation; then the text from the later of skipIndex and the
                // previous token end is copied, and skipping stops. Example, taking tokens as runs
                // between separators: in SUM(x, y)*2 the tokens 'x,' and 'y' end before skipIndex
                // 9 and are skipped, and token 2 at 10 copies only the * at 9, giving a*2.0.
                int startIndex = st.getNextTokenStartIndex();

                if (skipIndex.getValue() == -1) {
                    resultEquation.append(equation.substring(lastTokenEndIndex, startIndex));
                } else if (startIndex > skipIndex.getValue()) {
                    resultEquation.append(equation.substring(Math.max(skipIndex.getValue(), lastTokenEndIndex), startIndex));
                    skipIndex.setValue(-1);
                }

                lastTokenEndIndex = st.getNextTokenEndIndex();

                // Tokens inside an aggregation body were already consumed by parseAggregations.
                if (skipIndex.getValue() != -1 && lastTokenEndIndex < skipIndex.getValue())
                    continue;

                String token = equation.substring(startIndex, lastTokenEndIndex);

                comp = null;
                String mibName = null;

                // Any token that Double.parseDouble accepts is a literal; only tokens without a
                // dot get the DOT_ZERO suffix.
                if (parseLong(token) != null) {
                    resultEquation.append(token);
                    if (!token.contains(DOT))
                        resultEquation.append(DOT_ZERO);
                    continue;
                } else {
                    int dotIndex = token.indexOf(DOT);

                    // A dotless token is either a function name or a plain measure name. For a
                    // function name, parseAggregations consumes the bracketed body from just after
                    // the name and moves skipIndex past the closing bracket. Dotted tokens always
                    // go to parseMib with their index and mode suffix.
                    if (dotIndex < 0) {
                        AggregationType aggrType = AggregationType.getAggregationType(token);
                        if (aggrType != null) {
                            skipIndex.setValue(lastTokenEndIndex);
                            comp = parseAggregations(aggrType, skipIndex, equation);

                        } else {
                            mibName = token;
                            AbstractMeasure mibObj = parseMib(mibName);
                            comp = new ExpressionMeasure.SingleComponent(mibObj);
                        }
                    } else {
                        mibName = token;
                        AbstractMeasure mibObj = parseMib(mibName);
                        comp = new ExpressionMeasure.SingleComponent(mibObj);
                    }
                }
                // Each component takes the next variable name, which keeps the stagedComponent
                // index and the variable name in step.
                if (comp != null) {
                    stagedComponent.add(comp);
                    resultEquation.append(getVariableNameFromIndex(varIndex++));
                }
            }

            // Copies whatever follows the last token or the last aggregation, whichever ends
            // later; when skipIndex is -1, lastTokenEndIndex wins.
            resultEquation.append(equation.substring(Math.max(lastTokenEndIndex, skipIndex.getValue()), equation.length()));

            valueTemplate = resultEquation.toString();
            parser.setExpression(valueTemplate);
        }catch (ParseError e) {
            if (throwError)
                throw e;
        }
    }


    /**
     * Converts an index to a name in base 26, least significant letter first, with one subtracted
     * per extra letter, so no two indexes share a name. For example, 0 gives a, 25 gives z, 26
     * gives aa, 27 gives ba, 51 gives za and 52 gives ab.
     */
    public static String getVariableNameFromIndex(int i) {

        StringBuilder buf = new StringBuilder();

        do {
            buf.append((char) ('a' + i % 26));
            i /= 26;
        } while (--i >= 0);

        return buf.toString();
    }

    /**
     * startIndex is read and written: on entry it is the position just after the function name,
     * and on success it is set to just past the closing bracket. The scan takes the first opening
     * bracket and the first closing bracket after it. A second opening bracket before the close, a
     * close before any opening, or a missing bracket each raise a ParseError, so bodies cannot
     * nest brackets. Characters between the name and the opening bracket are not checked.
     */
    private Component parseAggregations(AggregationType aggrType, MutableInteger startIndex, String equation) {

        int start = -1;
        int end = -1;

        for (int i = startIndex.getValue(); i < equation.length(); i++) {
            if (equation.charAt(i) == '(') {
                if (start != -1)
                    throw new ParseError(ParseError.RECURSIVE_LEFT_BRACKET,
                            "Cannot enclose multiple left bracket");
                start = i + 1;
            }
            else if (equation.charAt(i) == ')') {
                if (start != -1) {
                    end = i;
                    break;
                }
                else
                    throw new ParseError(ParseError.RIGHT_BRACKET_WITHOUT_LEFT_BRACKET,
                            "Cannot have right bracket without left bracket");
            }
        }

        if (start == -1)
            throw new ParseError(ParseError.LEFT_BRACKET_EXPECTED, "Expect a left bracket");
        if (end == -1)
            throw new ParseError(ParseError.RIGHT_BRACKET_EXPECTED, "Expect a right bracket");

        startIndex.setValue(end + 1);

        String sub = equation.substring(start, end).trim();
        // Names are split on commas with any surrounding whitespace, and each one is resolved by
        // parseMib, so every name must exist as a measure; MAX(x , y) yields x and y.
        String[] mibs = sub.split("\\s*\\,\\s*");

        if (mibs != null && mibs.length > 0) {
            Component comp = new ExpressionMeasure.CompositeComponent(aggrType);

            for (String mib : mibs)
                comp.addMeasure(parseMib(mib));

            return comp;
        }
        else
            throw new ParseError(ParseError.EMPTY_AGGREGATION_FUNCTION, "Empty aggregation function body");
    }

    /**
     * Reads a reference of the form name, name.index, name.mode or name.index.mode, where mode is
     * whatever CalculationType.getOp recognises after the last dot. If that last part is not a
     * mode, everything after the first dot is the index, so name.1.2 gives index 1.2, and
     * name.1.foo fails in validateIndex at the f. The index part is only checked for form. The
     * name is resolved through the persistence layer using the first match, and an unknown name
     * raises INVALIDE_MIB.
     */
    private AbstractMeasure parseMib(String token) {

        int dotIndex = token.indexOf(DOT);
        String mibName = null;
        CalculationType operation = CalculationType.UNDEFINED;
        String index = null;

        if (dotIndex > 0) {
            int lastDotIndex = token.lastIndexOf(DOT);
            mibName = token.substring(0, dotIndex);
            operation = CalculationType.getOp(token.substring(lastDotIndex + 1));
            if (operation == null) {
                index = token.substring(dotIndex + 1);
                operation = CalculationType.UNDEFINED;
            }
            else if (dotIndex < lastDotIndex)
                index = token.substring(dotIndex + 1, lastDotIndex);

            if (index != null)
                validateIndex(index, dotIndex + 1);
        }
        else {
            mibName = token;
        }
  
        SnmpMibMeasure snmpMibMeasure = null;
        Measure domainMeasure = null;
        List<Measure> measureList = PerfmonPersistenceManager.getMeasuresByName(Arrays.asList(mibName));
        if (CollectionUtils.isNotEmpty(measureList)) {
              domainMeasure = measureList.get(0);
              snmpMibMeasure = new SnmpMibMeasure(domainMeasure);
        } else {
            throw(new ParseError(ParseError.INVALIDE_MIB, "MIB Name not found: " + mibName));
        }

        // With no explicit mode, RATE is chosen for the two named port counters, for measures
        // whose detail OID starts with the listed prefix (except the one excluded OID), and for
        // any detail that isCounter accepts. Every other measure is read in ABS mode.
        if (operation == CalculationType.UNDEFINED) {
            if (mibName.equals("connUnitPortStatCountRxElements")
                    || mibName.equals("connUnitPortStatCountTxElements") 
                    || (StringUtils.isNotEmpty(domainMeasure.getDetail()) 
                            && domainMeasure.getDetail().startsWith("1.3.6.1.2.1.31.1.1.1")
                            && !domainMeasure.getDetail().equals("1.3.6.1.2.1.31.1.1.1.15"))
                            || isCounter(snmpMibMeasure.getDetail())) {
                operation = CalculationType.RATE;
            }
            else
                operation = CalculationType.ABS;
        }

        // The mode stored here is what getValue later passes to the data cache with each raw
        // reading.
        snmpMibMeasure.setValueMode(operation);
        return snmpMibMeasure;
    }



    public boolean isIndexMismatched() {
        parse();
        return indexMismatched;
    }

    public String getTableOid() {
        parse();
        return tableOid;
    }

    /**
     * Accepts one or more digit runs separated by single dots, such as 1 or 1.2.3. A leading dot
     * raises EXTRA_DOT, a non-digit raises NONE_INTEGER_CHARACTER, and two dots in a row or a
     * trailing dot raise END_WITH_DOT. offset is the index's start within the token, so reported
     * positions count from the start of the token.
     */
    private void validateIndex(String index, int offset) throws ParseError {

        boolean elementMode = true;
        boolean validChar = false;
        char c;

        for (int i = 0; i < index.length(); i++) {
            c = index.charAt(i);

            if (elementMode) {
                if (c == '.') {
                    if (!validChar)
                        throw new ParseError(ParseError.EXTRA_DOT,
                                "Parsing Error: MIB index can't start with excessive dot at position #" + (offset + i));
                    elementMode = false;
                    validChar = false;
                }
                else if (!Character.isDigit(c))
                    throw new ParseError(ParseError.NONE_INTEGER_CHARACTER,
                            "Parsing Error: Expecting a integer at position #" + (offset + i));
                else
                    validChar = true;
            }
            else {
                if (c == '.')
                    throw new ParseError(ParseError.END_WITH_DOT,
                            "Parsing Error: There is a extra dot at position #" + (offset + i));
                else {
                    // After a dot, any non-dot character is stepped back over with i-- and reread
                    // in element mode, where it must be a digit.
                    elementMode = true;
                    i--;
                    continue;
                }
            }
        }

        if (!elementMode)
            throw new ParseError(ParseError.END_WITH_DOT, "Parsing Error: Index can't end with dot, at position #" + (offset + index.length()));

    }

    /**
     * Parses a double, not a long, and returns null for null or for any text that
     * Double.parseDouble rejects.
     */
    private Number parseLong(String s) {

        if (s == null)
            return null;
        try {
            return Double.parseDouble(s);
        }
        catch (Exception e) {
            return null;
        }
    }

    private boolean isParsed() {
        if (valueTemplate != null)
            return true;
        else
            return false;
    }

    /**
     * Rebuilds components from stagedComponent without parsing, so the staged list must already be
     * filled. A composite over several measures is listed under each measure's dbId, and twice
     * under the same id if it names that measure twice.
     */
    public void insertComponentToMap() {

        components.clear();

        for (Component c : stagedComponent) {

            for (AbstractMeasure mib : c.getMeasures())
            {
                int mibId = mib.getDbId();
                List<Component> lst = components.get(mibId);

                if (lst == null) {
                    lst = new ArrayList<Component>();
                    components.put(mibId, lst);
                }

                lst.add(c);
            }
        }

    }

    /**
     * Returns the live staged list, not a copy, after a parse has been attempted; after a failed
     * silent parse the list may be partial.
     */
    public List<Component> getComponents() {
        parse();
        return stagedComponent;
    }

    /**
     * Both iterator factories parse first; each iterator reads the component list once, at
     * construction.
     */
    public MeasureIterator getMeasureIterator() {
        parse();
        return new MeasureIterator(this);
    }

    public SingleMibIterator getSingleMibIterator() {
        parse();
        return new SingleMibIterator(this);
    }

    /**
     * Walks every measure of every component in formula order; i is the component and j the
     * measure within it, both starting at 0. hasNext stops at the first component that has no
     * measures. next does not check hasNext, so calling it past the end fails on the list index,
     * and remove does nothing.
     */
    public static class MeasureIterator implements Iterator<AbstractMeasure> {

        public MeasureIterator(ExpressionMeasure expr) {
            this.components = expr.getComponents();
        }

        List<Component> components;
        int i;
        int j;

        public boolean hasNext() {
            int compSize = components.size();
            if (i < compSize && j < components.get(i).getMeasures().size())
                return true;
            else
                return false;
        }

        public AbstractMeasure next() {
            AbstractMeasure r = components.get(i).getMeasureAt(j);

            if (j == components.get(i).getMeasures().size() - 1) {
                i++;
                j = 0;
            }
            else
                j++;

            return r;
        }

        public void remove() {
        }

    }

    /**
     * Like MeasureIterator, but yields only the measures of SIG components. Components of other
     * types are skipped only inside hasNext, so next must follow a hasNext call, or it may return
     * a measure that belongs to an aggregation.
     */
    public static class SingleMibIterator implements Iterator<AbstractMeasure> {

        public SingleMibIterator(ExpressionMeasure expr) {
            this.components = expr.getComponents();
        }

        List<Component> components;
        int i;
        int j;

        public boolean hasNext() {
            int compSize = components.size();

            while (i < compSize && components.get(i).getAggregationType() != AggregationType.SIG)
                i++;

            if (i < compSize && j < components.get(i).getMeasures().size())
                return true;
            else
                return false;
        }

        public AbstractMeasure next() {
            AbstractMeasure r = components.get(i).getMeasureAt(j);

            if (j == components.get(i).getMeasures().size() - 1) {
                i++;
                j = 0;
            }
            else
                j++;

            return r;
        }

        public void remove() {
        }

    }

    /**
     * Common shape of the two component kinds; getValue works out the component's value from one
     * collection's raw readings, or returns null when none is usable.
     */
    public abstract static class Component implements Cloneable {

        public Component(AggregationType aggreType) {
            this.aggreType = aggreType;
        }

        AggregationType aggreType;

        public AggregationType getAggregationType() {
            return aggreType;
        }

        abstract public void addMeasure(AbstractMeasure mib);

        abstract public AbstractMeasure getMeasure();

        abstract public List<AbstractMeasure> getMeasures();

        abstract public AbstractMeasure getMeasureAt(int i);

        abstract public Double getValue(
                MeasureDataCacheUtil dataCache,
                int meId, short targetType, int targetId,
                int collectionTimeInSeconds, 
                Map<String,String> oidToValueMap
                );
    }

    /**
     * Holds the single measure of a bare reference; its type is always SIG.
     */
    public static class SingleComponent extends Component {
        AbstractMeasure measure = null;

        public SingleComponent(AbstractMeasure measure) {
            super(AggregationType.SIG);
            this.measure = measure;
        }

        /**
         * The constructor already stores the measure, so once the component is built with a
         * non-null measure, every call here throws MULTIPLE_MIBS_SINGLE_MODE.
         */
        @Override
        public void addMeasure(AbstractMeasure measure) {

            if (this.measure != null)
                throw new ParseError(ParseError.MULTIPLE_MIBS_SINGLE_MODE, "Can't add more than one mibs into single component");

            this.measure = measure;
        }

        @Override
        public AbstractMeasure getMeasure() {
            return measure;
        }

        @Override
        public List<AbstractMeasure> getMeasures() {
            return Collections.singletonList(measure);
        }

        @Override
        public AbstractMeasure getMeasureAt(int i) {
            return i == 0 ? measure : null;
        }

        @Override
        public AggregationType getAggregationType() {
            return aggreType;
        }

        /**
         * Looks up the raw text for the measure's first OID in oidToValueMap, parses it, and
         * passes it with the measure's value mode to the data cache, returning the cache's result.
         * The result is null when the measure has no OIDs, the map has no entry, or the text does
         * not parse.
         */
        public Double getValue(
                MeasureDataCacheUtil dataCache,
                int meId, short targetType, int targetId,
                int collectionTimeInSeconds, 
                Map<String,String> oidToValueMap) {

            Double value = null;

            if (CollectionUtils.isNotEmpty(measure.getOids())) {
                String oid = measure.getOids().get(0);
                String strRawValue = oidToValueMap.get(oid);
                if (strRawValue != null) {
                    Double rawValue = PerfmonUtil.parseDouble(strRawValue);
                    if (rawValue != null) {
                        value = dataCache.getValue(meId,
                                measure.getDbId(),
                                targetType, targetId, 
                                rawValue,
                                collectionTimeInSeconds,
                                measure.getValueMode());
                    }

                }
            } 

            return value;
        }

        public String toString() {
            StringBuilder buf = new StringBuilder();
            buf.append("Comp Type: ").append(aggreType).append(" Measure: ");
            buf.append(measure.toString()).append(",");
            return buf.toString();
        }

    }

    /**
     * Holds the measures named in an aggregation call. It is an inner class, so each instance is
     * tied to the ExpressionMeasure that created it.
     */
    public class CompositeComponent extends Component {

        public CompositeComponent(AggregationType aggreType) {
            super(aggreType);
        }

        List<AbstractMeasure> measures = new ArrayList<AbstractMeasure>();

        /**
         * A SIG composite may hold only one measure; the other types accept any number, repeats
         * included.
         */
        public void addMeasure(AbstractMeasure mib) {

            if (aggreType == AggregationType.SIG && measures.size() == 1)
                throw new ParseError(ParseError.MULTIPLE_MIBS_SINGLE_MODE,
                        "Can't add more than one mibs into single component");

            measures.add(mib);
        }

        public AbstractMeasure getMeasure() {
            return measures.size() == 0 ? null : measures.iterator().next();
        }

        public List<AbstractMeasure> getMeasures() {
            return measures;
        }

        public AbstractMeasure getMeasureAt(int i) {
            return measures.get(i);
        }

        @Override
        public AggregationType getAggregationType() {
            return aggreType;
        }

        /**
         * Reads the accumulator built by pushValue: a single slot holding the result for SIG, MIN,
         * MAX and SUM, or [count, average] for AVG, hence index 1. An empty list, meaning no
         * usable reading, gives null.
         */
        public Double getValue(List<Double> values) {
            switch (aggreType) {
                case SIG:
                case MIN:
                case MAX:
                case SUM:
                    return values.isEmpty() ? null : values.get(0);
                case AVG:
                    return values.isEmpty() ? null : values.get(1);
            }
            return null;
        }

        /**
         * Collects usable readings the same way SingleComponent does and folds them with
         * pushValue. SIG uses only the first measure. The aggregations fold every SnmpMibMeasure
         * and skip measures of other types and readings that are missing or do not parse, so these
         * neither count toward AVG nor add to SUM. AVG over readings 4 and 8 returns 6; over 4 and
         * a missing reading it returns 4.
         */
        public Double getValue(
                MeasureDataCacheUtil dataCache,
                int meId, short targetType, int targetId,
                int collectionTimeInSeconds, 
                Map<String,String> oidToValueMap) {

            List<Double> values = new ArrayList<Double>();
            
            
            switch (aggreType) {
                case SIG: {
                    AbstractMeasure measure = measures.iterator().next();
                    
                    Double value = null;
                    if (CollectionUtils.isNotEmpty(measure.getOids())) {
                        String oid = measure.getOids().get(0);
                        String strRawValue = oidToValueMap.get(oid);
                        if (strRawValue != null) {
                            Double rawValue = PerfmonUtil.parseDouble(strRawValue);
                            if (rawValue != null) {
                                value = dataCache.getValue(meId,
                                        measure.getDbId(),
                                        targetType, targetId, 
                                        rawValue,
                                        collectionTimeInSeconds,
                                        measure.getValueMode());
                            }

                        }
                    } 
                    
                    if (value != null) {
                        pushValue(value, values);
                    }
                    break;
                }
                case AVG:
                case MAX:
                case MIN:
                case SUM:
                    for (AbstractMeasure measure : measures) {
                        if (measure instanceof SnmpMibMeasure) {
                            
                            Double value = null;
                            if (CollectionUtils.isNotEmpty(measure.getOids())) {
                                String oid = measure.getOids().get(0);
                                String strRawValue = oidToValueMap.get(oid);
                                if (strRawValue != null) {
                                    Double rawValue = PerfmonUtil.parseDouble(strRawValue);
                                    if (rawValue != null) {
                                        value = dataCache.getValue(meId,
                                                measure.getDbId(),
                                                targetType, targetId, 
                                                rawValue,
                                                collectionTimeInSeconds,
                                                measure.getValueMode());
                                    }

                                }
                            } 
                            if (value != null) {
                                pushValue(value, values);
                            }
                        }
                    }
                    break;
            }

            return getValue(values);
        }


        /**
         * Updates the running result in values in place. For MIN, MAX and SUM, remove(0) runs as
         * the argument before add, so the list never grows past one element; for SUM, 3 then 5
         * turns [3] into [8].
         */
        private void pushValue(Double value, List<Double> values) {
            switch (aggreType) {
                case SIG:

                    if (values.isEmpty())
                        values.add(value);
                    else
                        values.set(0, value);
                    break;

                case MAX:
                case MIN:

                    if (values.isEmpty())
                        values.add(value);
                    else
                        values.add(aggreType == AggregationType.MAX ? Math.max(values.remove(0), value) : Math.min(values.remove(0), value));
                    break;

                case AVG:
                    // values[0] holds the sample count, values[1] the running average
                    if (values.isEmpty()) {
                        values.add(1d);
                        values.add(value);
                    }
                    else {
                        values.set(0, values.get(0) + 1);
                        // Once the count has moved to n, the old average is scaled back to a total
                        // over n-1 samples before the new value is added; with [2, 5] and a value
                        // of 8 this gives [3, 6].
                        values.set(1, (values.get(1) * (values.get(0) - 1) + value) / values.get(0));
                    }
                    break;

                case SUM:

                    if (values.isEmpty())
                        values.add(value);
                    else
                        values.add(values.remove(0) + value);

                    break;
            }
        }

        public String toString() {
            StringBuilder buf = new StringBuilder();
            buf.append("Comp Type: ").append(aggreType).append(" Measures: ");

            for (AbstractMeasure measure : measures)
                buf.append(measure.toString()).append(",");

            return buf.toString();
        }

    }

    /**
     * Checks only the first measure met in formula order: true if its dbId is positive, and also
     * true when the formula has no measures at all.
     */
    public boolean isMibIdPopulated() {
        parse();

        MeasureIterator iter = new MeasureIterator(this);

        if (iter.hasNext())
            return iter.next().getDbId() > 0;
        else
            return true;
    }

    /**
     * The argument is not read; the call only rebuilds the dbId-to-component map.
     */
    public void setMibIdPopulated(boolean populated) {
        insertComponentToMap();
    }

    /**
     * equals and hashCode both use dbId alone, so two expressions with the same id are equal
     * whatever their formulas, and an instance of a subclass can equal an ExpressionMeasure.
     */
    @Override
    public boolean equals(Object other) {

        if (!(other instanceof ExpressionMeasure))
            return false;

        ExpressionMeasure otherExpr = (ExpressionMeasure) other;

        if (otherExpr.getDbId() == this.getDbId())
            return true;
        else
            return false;
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Binds values.get(i) to the variable of component i, so the list must follow getComponents
     * order, then evaluates the expression set by the last successful parse; eval does not parse
     * by itself. NaN and infinite results become 0 while treatNanAsZero is set. For ids that
     * isSanUtilMeasures accepts, a finite result above 100 becomes 100 and one below 0 becomes
     * NaN, so 130 gives 100 and -5 gives NaN. Any exception gives NaN.
     */
    public Double eval(List<Double> values) {
        try {        
            for (int i=0;i<values.size();i++)
                parser.setVariable(ExpressionMeasure.getVariableNameFromIndex(i), values.get(i));
            
            Double tmp = parser.evaluate();
            
            if ((Double.isNaN(tmp) || Double.isInfinite(tmp)) && treatNanAsZero)
                tmp = 0d;
            
            if (!Double.isNaN(tmp) && !Double.isInfinite(tmp) && (tmp > 100 || tmp < 0) && PerfmonMeasureConstants.isSanUtilMeasures(dbId))
                tmp = tmp > 100 ? 100 : (tmp < 0 ? Double.NaN : tmp);
                
            return tmp;
        }
        catch (Exception e) {
            return Double.NaN;
        }
    }

    @Override
    public int hashCode() {
        return getDbId();
    }

    public String getValueTemplate() {
        return valueTemplate;
    }

    /**
     * Unchecked error raised while parsing a formula; reason holds one of the codes below, and the
     * message gives the detail, with positions for index errors.
     */
    public static class ParseError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public static final int NONE_INTEGER_CHARACTER = 1;
        public static final int EXTRA_DOT = 2;
        public static final int END_WITH_DOT = 3;
        public static final int RECURSIVE_LEFT_BRACKET = 4;
        public static final int RIGHT_BRACKET_WITHOUT_LEFT_BRACKET = 5;
        public static final int LEFT_BRACKET_EXPECTED = 6;
        public static final int RIGHT_BRACKET_EXPECTED = 7;
        public static final int EMPTY_AGGREGATION_FUNCTION = 8;
        public static final int MULTIPLE_MIBS_SINGLE_MODE = 9;
        public static final int INVALIDE_MIB = 10;
        public static final int NO_COMPILER = 11;
        int reason;

        public ParseError(int reason, String msg) {
            super(msg);
            this.reason = reason;
        }
    }

    public static void main(String[] args) {
    }


}
