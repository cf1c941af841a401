/*
 * Registers the websocket handler on the /ws/{bnasessionid}/{wssessionid} path, sets the
 * container's idle timeout, and passes the send limits to the handler once the Spring context has
 * been refreshed. The handler is injected lazily, so both the registration and the refresh
 * listener reach it through a proxy that creates the bean on first use.
 */
package com.obroren.dcm.authentication.server.websocket;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.web.support.SpringBootServletInitializer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.web.socket.config.annotation.EnableWebSocket;
import org.springframework.web.socket.config.annotation.WebSocketConfigurer;
import org.springframework.web.socket.config.annotation.WebSocketHandlerRegistry;
import org.springframework.web.socket.server.standard.ServletServerContainerFactoryBean;
import org.springframework.web.socket.server.support.HttpSessionHandshakeInterceptor;

@Configuration
@EnableAutoConfiguration
@EnableWebSocket
public class DcmWebSocketConfig extends SpringBootServletInitializer implements WebSocketConfigurer
{
    private final int WS_SESSION_TIMEOUT = 0; // no timeout
    /**
     * Handed to the handler along with the buffer limit below, and used when it wraps each new
     * session for concurrent sending.
     */
    private final int SEND_TIME_LIMIT = 10 * 1000; // 10 seconds
    private final int SEND_BUFFER_SIZE_LIMIT = 512 * 1024; // 512 KB
    @Autowired @Lazy private DcmWebSocketHandler dcmWebSocketHandler;

    @Override
    public void registerWebSocketHandlers(WebSocketHandlerRegistry registry)
    {
        System.out.println("Called registerWebSocketHandlers !!!");
        // HttpSessionHandshakeInterceptor copies HTTP session attributes into the websocket
        // session during the handshake. The handler reads the two path variables back from the
        // session URI.
        registry.addHandler(dcmWebSocketHandler, "/ws/{bnasessionid}/{wssessionid}").setAllowedOrigins()
                .addInterceptors(new HttpSessionHandshakeInterceptor());
    }
    
    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) 
    {
        // Runs after each context refresh. The handler starts its receiver, processor thread and
        // idle timer here, so none of them start before the context is ready.
        dcmWebSocketHandler.initialize(SEND_TIME_LIMIT, SEND_BUFFER_SIZE_LIMIT);
    }

    @Bean
    public ServletServerContainerFactoryBean createWebSocketContainer()
    {
        ServletServerContainerFactoryBean container = new ServletServerContainerFactoryBean();
        container.setMaxSessionIdleTimeout(Long.valueOf(WS_SESSION_TIMEOUT)); // No timeout
        return container;
    }
}
