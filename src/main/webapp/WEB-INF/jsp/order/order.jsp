<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<html>
<head><title>订单</title></head>
<body>
<h2>订单</h2>
<!-- 只提交填写了的项目属性 -->
<form action="saveOrder.action" method="post" onsubmit="var a = this.querySelectorAll('.attr'); for (var i = 0; i < a.length; i++) a[i].disabled = !a[i].value; return true;">
	<p>客户 <s:select name="customerOrder.customer.customerId" list="customers" listKey="customerId" listValue="customerName"/>
	业务员 <s:select name="customerOrder.employee.employeeId" list="employees" listKey="employeeId" listValue="employeeName"/>
	项目类型 <s:select name="customerOrder.projectType.dictionarySubID" list="projectTypes" listKey="dictionarySubID" listValue="dictionarySubName"/></p>
	<p>成交时间 <input name="customerOrder.dealDate" size="10"/> (yyyy-MM-dd)
	报名时间 <input name="customerOrder.enrollDate" size="10"/>
	付款时间 <input name="customerOrder.custRemitDate" size="10"/>
	到账时间 <input name="customerOrder.gettingFundDate" size="10"/></p>
	<p>课程费用 <input name="customerOrder.proCost" size="8"/>
	酒店费用 <input name="customerOrder.hotelExpense" size="8"/>
	住宿说明 <input name="customerOrder.hotelComments"/></p>
	<p>发票内容 <input name="customerOrder.invoiceContents"/> 开发票时间 <input name="customerOrder.invoiceDate"/></p>
	<p>书籍：<s:iterator value="bookTypes"><s:property value="attrName"/> <input class="attr" name="projectAttrValues[<s:property value="attrId"/>].attrValue"/> </s:iterator></p>
	<p>公开课：<s:iterator value="publicCourses"><s:property value="attrName"/> <input class="attr" name="projectAttrValues[<s:property value="attrId"/>].attrValue"/> </s:iterator></p>
	<p>内训：<s:iterator value="innerTrainings"><s:property value="attrName"/> <input class="attr" name="projectAttrValues[<s:property value="attrId"/>].attrValue"/> </s:iterator></p>
	<p><input type="submit" value="加入订单"/> <a href="backFromOrder.action">返回</a></p>
</form>
</body>
</html>
