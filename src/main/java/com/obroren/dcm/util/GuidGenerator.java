/*
 * Supplies random-based (version 4) UUIDs from one generator shared by all callers.
 */
package com.obroren.dcm.util;

import com.fasterxml.uuid.Generators;
import com.fasterxml.uuid.impl.RandomBasedGenerator;

import java.util.UUID;

public class GuidGenerator {
    private static final RandomBasedGenerator secureRandomGen = Generators.randomBasedGenerator();

    public static UUID generate() {
        return secureRandomGen.generate();
    }
}
