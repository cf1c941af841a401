package com.obroren.dcm.framework.kafka;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kafka.server.KafkaConfig;
import kafka.server.KafkaServer;

import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;

import org.apache.commons.io.FileUtils;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.common.utils.Time;
import org.apache.zookeeper.server.NIOServerCnxnFactory;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

import scala.Option;

/**
 * A real Kafka broker for tests and runs: Kafka's own 2.3.1 broker (kafka_2.12) with a ZooKeeper
 * server, both in this JVM. It listens at the address the code reads, the environment variable
 * CONNECT_BOOTSTRAP_SERVERS (host:port; the pom's surefire settings set it for every test).
 * Tests call {@link #start()} (once per JVM; later calls do nothing); the broker stops when the
 * JVM exits. {@link #main} keeps one running for a run of the program (bin/kafka).
 */
public final class KafkaTestBroker {

	/**
	 * This state is read and written only inside the synchronized start and stop methods.
	 */
	private static KafkaServer broker;
	private static ServerCnxnFactory zookeeper;
	private static File dataDir;

	private KafkaTestBroker() {
	}

	/** The broker address, as the code finds it: CONNECT_BOOTSTRAP_SERVERS. */
	public static String bootstrapServers() {
		String servers = System.getenv("CONNECT_BOOTSTRAP_SERVERS");
		if (servers == null || servers.isEmpty()) {
			throw new IllegalStateException("CONNECT_BOOTSTRAP_SERVERS is not set (host:port of the broker)");
		}
		// Only the first entry of a comma list is used, trimmed. For example, "h1:9092, h2:9093"
		// gives "h1:9092".
		return servers.split(",")[0].trim();
	}

	/** Starts ZooKeeper and the broker at CONNECT_BOOTSTRAP_SERVERS, unless this JVM runs them already. */
	public static synchronized void start() throws IOException, InterruptedException {
		if (broker != null) {
			return;
		}
		String address = bootstrapServers();
		// This directory is deleted in stop.
		dataDir = Files.createTempDirectory("kafka-test-broker").toFile();

		// Snapshots and transaction logs share one directory. The tick time is 500 ms.
		ZooKeeperServer zkServer = new ZooKeeperServer(new File(dataDir, "zookeeper"), new File(dataDir, "zookeeper"), 500);
		// Port 0 takes a free port, which is read back for zookeeper.connect. The second argument
		// caps client connections at 100.
		zookeeper = NIOServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 100);
		zookeeper.startup(zkServer);

		Properties props = new Properties();
		props.setProperty("broker.id", "0");
		props.setProperty("zookeeper.connect", "127.0.0.1:" + zookeeper.getLocalPort());
		props.setProperty("listeners", "PLAINTEXT://" + address);
		props.setProperty("log.dirs", new File(dataDir, "kafka").getAbsolutePath());
		// With a single broker, the internal topics need replication factor 1 and min ISR 1, or
		// they cannot be created.
		props.setProperty("offsets.topic.replication.factor", "1");
		props.setProperty("offsets.topic.num.partitions", "1");
		props.setProperty("transaction.state.log.replication.factor", "1");
		props.setProperty("transaction.state.log.min.isr", "1");
		// Without this, a new consumer group waits for the default initial rebalance delay before
		// getting partitions.
		props.setProperty("group.initial.rebalance.delay.ms", "0");
		broker = new KafkaServer(KafkaConfig.fromProps(props), Time.SYSTEM, Option.<String>empty(),
				KafkaServer.$lessinit$greater$default$4());
		broker.startup();

		Runtime.getRuntime().addShutdownHook(new Thread(KafkaTestBroker::stop));
	}

	/**
	 * Reads a topic from its start with the project's DCMMessageConsumer (a new group each call)
	 * until {@code count} records came or {@code timeoutSeconds} passed, and returns what came.
	 */
	public static <K, V> List<ConsumerRecord<K, V>> receive(Properties consumerConfig, String topic, int count,
			long timeoutSeconds) throws InterruptedException {
		final BlockingQueue<ConsumerRecord<K, V>> records = new LinkedBlockingQueue<>();
		// A fresh id each call keeps one read from sharing committed offsets with another.
		final String groupId = "test-" + UUID.randomUUID();
		DCMMessageConsumer<K, V> consumer = new DCMMessageConsumer<>(new ConsumerMessageCallback<K, V>() {
			@Override
			public void onMessage(ConsumerRecords<K, V> consumerRecords) {
				for (ConsumerRecord<K, V> record : consumerRecords) {
					records.add(record);
				}
			}

			@Override
			public String setConsumerClientId() {
				return groupId;
			}
		}, consumerConfig, Collections.singletonList(topic));
		consumer.receive();
		List<ConsumerRecord<K, V>> received = new ArrayList<>();
		long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(timeoutSeconds);
		// On timeout, fewer than count records come back. The 100 ms poll keeps the deadline
		// checked often.
		while (received.size() < count && System.currentTimeMillis() < end) {
			ConsumerRecord<K, V> record = records.poll(100, TimeUnit.MILLISECONDS);
			if (record != null) {
				received.add(record);
			}
		}
		consumer.closeConsumer();
		return received;
	}

	/**
	 * The broker goes down before ZooKeeper, which it still uses while shutting down. Both fields
	 * are cleared, so a second stop does nothing.
	 */
	private static synchronized void stop() {
		if (broker != null) {
			broker.shutdown();
			broker.awaitShutdown();
			broker = null;
		}
		if (zookeeper != null) {
			zookeeper.shutdown();
			zookeeper = null;
		}
		FileUtils.deleteQuietly(dataDir);
	}

	/** Runs the broker until the process is stopped (Ctrl-C): bin/kafka. */
	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Kafka broker listening at " + bootstrapServers());
		// Joining the current thread never returns, so the JVM stays up until it is killed.
		Thread.currentThread().join();
	}
}
