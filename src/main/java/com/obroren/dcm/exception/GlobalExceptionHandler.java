/*
 * Turns exceptions thrown out of Spring MVC controllers into ErrorResponse bodies paired with an
 * HTTP status. Each @ExceptionHandler method builds a fresh ErrorResponse, copies the status code
 * into it, sets a label and a detail, and returns body and status together; the methods share no
 * state. Spring picks the method by the exception type in the annotation, so the repeated method
 * names play no part in routing. Framework exceptions that ResponseEntityExceptionHandler handles
 * itself end in the handleExceptionInternal override, which replaces their body with fixed payload
 * texts.
 */
package com.obroren.dcm.exception;

import com.obroren.swagger.model.common.ErrorResponse;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

@ControllerAdvice
public class GlobalExceptionHandler extends ResponseEntityExceptionHandler
{

	/**
	 * ForeignKeyException and UniqueKeyConflictException both give 409; only the errorMessage
	 * label tells a client which one occurred.
	 */
	@ExceptionHandler(ForeignKeyException.class)
	public ResponseEntity handleForeignException(ForeignKeyException ex)
	{
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setCode(HttpStatus.CONFLICT.value());
		errorResponse.setErrorMessage("ForeignKeyException");
		// The detail is the text given where the exception was thrown, or null if none was given.
		errorResponse.setDetailedErrorMessage(ex.getMessage());
		return new ResponseEntity(errorResponse, HttpStatus.CONFLICT);
	}

	@ExceptionHandler(NoDataFoundException.class)
	public ResponseEntity handleNoDataFoundException(NoDataFoundException ex)
	{
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setCode(HttpStatus.NOT_FOUND.value());
		errorResponse.setErrorMessage("NoDataFoundException");
		errorResponse.setDetailedErrorMessage(ex.getMessage());
		return new ResponseEntity(errorResponse, HttpStatus.NOT_FOUND);
	}

	/**
	 * UnAuthorizedException and UserSessionNullException share status 401 and differ only in the
	 * label.
	 */
	@ExceptionHandler(UnAuthorizedException.class)
	public ResponseEntity handleUnAuthorizedException(UnAuthorizedException ex)
	{
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setCode(HttpStatus.UNAUTHORIZED.value());
		errorResponse.setErrorMessage("UnAuthorizedException");
		errorResponse.setDetailedErrorMessage(ex.getMessage());
		return new ResponseEntity(errorResponse, HttpStatus.UNAUTHORIZED);
	}

	@ExceptionHandler(UniqueKeyConflictException.class)
	public ResponseEntity handleUniqueKeyConflictException(UniqueKeyConflictException ex)
	{
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setCode(HttpStatus.CONFLICT.value());
		errorResponse.setErrorMessage("UniqueKeyConflictException");
		errorResponse.setDetailedErrorMessage(ex.getMessage());
		return new ResponseEntity(errorResponse, HttpStatus.CONFLICT);
	}

	@ExceptionHandler(UserSessionNullException.class)
	public ResponseEntity handleUserSessionNullException(UserSessionNullException ex)
	{
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setCode(HttpStatus.UNAUTHORIZED.value());
		errorResponse.setErrorMessage("UserSessionNullException");
		errorResponse.setDetailedErrorMessage(ex.getMessage());
		return new ResponseEntity(errorResponse, HttpStatus.UNAUTHORIZED);
	}

	@ExceptionHandler(InternalServerErrorException.class)
	public ResponseEntity handleInternalServerErrorException(InternalServerErrorException ex)
	{
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
		errorResponse.setErrorMessage("InternalServerErrorException");
		errorResponse.setDetailedErrorMessage(ex.getMessage());
		return new ResponseEntity(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
	}

	/**
	 * The label here is JsonConversionException rather than the class name, so a client matching
	 * on the label must expect that text.
	 */
	@ExceptionHandler(JsonException.class)
	public ResponseEntity handleJsonException(JsonException ex)
	{
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setCode(HttpStatus.INTERNAL_SERVER_ERROR.value());
		errorResponse.setErrorMessage("JsonConversionException");
		errorResponse.setDetailedErrorMessage(ex.getMessage());
		return new ResponseEntity(errorResponse, HttpStatus.INTERNAL_SERVER_ERROR);
	}

	/**
	 * Reuses the 404 handler's method name as an overload with another parameter type; routing
	 * follows the annotation, not the name.
	 */
	@ExceptionHandler(NoContentException.class)
	public ResponseEntity handleNoDataFoundException(NoContentException ex)
	{
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setCode(HttpStatus.NO_CONTENT.value());
		errorResponse.setErrorMessage("NoContentException");
		errorResponse.setDetailedErrorMessage(ex.getMessage());
		return new ResponseEntity(errorResponse, HttpStatus.NO_CONTENT);
	}

	/**
	 * A BadRequestException built with the no-argument constructor yields a null detail message.
	 */
	@ExceptionHandler(BadRequestException.class)
	public ResponseEntity handleNoDataFoundException(BadRequestException ex)
	{
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setCode(HttpStatus.BAD_REQUEST.value());
		errorResponse.setErrorMessage("BadRequestException");
		errorResponse.setDetailedErrorMessage(ex.getMessage());
		return new ResponseEntity(errorResponse, HttpStatus.BAD_REQUEST);
	}

	/**
	 * Catches any NumberFormatException that leaves a controller, e.g. from
	 * Integer.parseInt("abc"); the exception's own message is dropped and fixed texts go out with
	 * 400.
	 */
	@ExceptionHandler(NumberFormatException.class)
	public ResponseEntity handleNumberFormatException(NumberFormatException ex)
	{
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setCode(HttpStatus.BAD_REQUEST.value());
		errorResponse.setErrorMessage("Please check your input parameters.");
		errorResponse.setDetailedErrorMessage("We unable are to parse your input as number.");
		return new ResponseEntity(errorResponse, HttpStatus.BAD_REQUEST);
	}

	/**
	 * ResponseEntityExceptionHandler's built-in handlers for Spring MVC exceptions, such as an
	 * unreadable request body, end here; the given body and headers are ignored, so each such
	 * reply has the same fixed texts and only the status Spring chose, e.g. 400 for unreadable
	 * JSON.
	 */
	@Override
	protected ResponseEntity<Object> handleExceptionInternal(Exception ex, Object body,
			HttpHeaders headers, HttpStatus status, WebRequest request)
	{
		ErrorResponse errorResponse = new ErrorResponse();
		errorResponse.setCode(status.value());
		errorResponse.setErrorMessage("Invalid payload");
		errorResponse.setDetailedErrorMessage("Unable to process your request, please check your playload");
		return new ResponseEntity(errorResponse, status);
	}

}
